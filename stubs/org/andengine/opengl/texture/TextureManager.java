// Stand-in for AndEngine's TextureManager: a handle passed to the textures; there is no GL to upload to.
package org.andengine.opengl.texture;

public class TextureManager {
}
