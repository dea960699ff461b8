// Stand-in for AndEngine's DynamicSpriteBatch: a sprite batch refilled by onUpdateSpriteBatch on every frame.
package org.andengine.entity.sprite.batch;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class DynamicSpriteBatch extends SpriteBatch {
    public DynamicSpriteBatch(ITexture texture, int capacity, VertexBufferObjectManager vertexBufferObjectManager) {
        super(texture, capacity, vertexBufferObjectManager);
    }

    /** Draws this frame's quads; returning true submits them. */
    protected abstract boolean onUpdateSpriteBatch();

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        super.onManagedUpdate(secondsElapsed);
        if (onUpdateSpriteBatch()) {
            submit();
        }
    }
}
