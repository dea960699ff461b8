// Stand-in for AndEngine's AnimatedSprite: a sprite showing one tile of a tiled region, picked by hand.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private int currentTileIndex;

    public AnimatedSprite(float x, float y, float width, float height, TiledTextureRegion tiledTextureRegion,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, tiledTextureRegion, vertexBufferObjectManager);
    }

    public void setCurrentTileIndex(int currentTileIndex) {
        this.currentTileIndex = currentTileIndex;
    }

    public int getCurrentTileIndex() {
        return currentTileIndex;
    }
}
