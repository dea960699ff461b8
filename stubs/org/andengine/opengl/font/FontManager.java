// Stand-in for AndEngine's FontManager: a handle passed to FontFactory; fonts need no managing without GL.
package org.andengine.opengl.font;

public class FontManager {
}
