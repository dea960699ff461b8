// Stand-in for AndEngine's SpriteBatch: collects up to capacity sprite quads per batch (no drawing).
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Entity {
    private final int capacity;
    private int index;
    private int submittedCount;

    public SpriteBatch(ITexture texture, int capacity, VertexBufferObjectManager vertexBufferObjectManager) {
        this.capacity = capacity;
    }

    /** Adds one quad to the batch; more quads than the capacity throw. */
    public void draw(ITextureRegion textureRegion, float x, float y, float width, float height, float rotation,
            float scaleX, float scaleY, float red, float green, float blue, float alpha) {
        if (index >= capacity) {
            throw new IllegalStateException("This supplied textureRegion exceeds the capacity (" + capacity + ") of this SpriteBatch!");
        }
        index++;
    }

    /** Ends the batch: the quads drawn so far become what the batch shows. */
    public void submit() {
        submittedCount = index;
        index = 0;
    }

    /** The number of quads in the last submitted batch. */
    public int getSubmittedCount() {
        return submittedCount;
    }
}
