/*
 * A 60 by 60 mode button in GameScene. On touch-down it moves to the next sliderStep, shows that
 * mode's tile and saves preferences.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TileToggleSprite extends AnimatedSprite {
    final GameScene game;

    TileToggleSprite(GameScene gameScene, float x, float y, TiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 60.0f, 60.0f, tiledTextureRegion, vertexBufferObjectManager);
        this.game = gameScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        if (touchEvent.isActionDown()) {
            // onContinue is called while sliderStep still holds the mode being left.
            this.game.onContinue();
            this.game.sliderStep++;
            // Wraps after tileCount, so modes run 0 to tileCount inclusive; the tile index has to
            // exist for each of them.
            if (this.game.sliderStep > this.game.tileCount) {
                this.game.sliderStep = 0;
            }
            this.game.modeButtonSprite.setCurrentTileIndex(this.game.sliderStep);
            // Preferences are saved on every press, after the new step and tile are set.
            this.game.activity2.savePreferences();
        }
        return true;
    }
}
