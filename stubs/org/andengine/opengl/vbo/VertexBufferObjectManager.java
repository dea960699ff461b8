// Stand-in for AndEngine's VertexBufferObjectManager: a handle passed to entities; there are no vertex buffers here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
