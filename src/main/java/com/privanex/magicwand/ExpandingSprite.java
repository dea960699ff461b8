/*
 * Ring sprite of 1600 by 1600 units, cut from ringRegion, that ExpandingSpritePool allocates and
 * reuses. Its ScaleRecycleModifier returns it to the game's ring recycling when the scale ends,
 * and reset reverses the pool's recycle state.
 */
package com.privanex.magicwand;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ExpandingSprite extends Sprite {
    final GameScene game;
    ScaleModifier scaleModifier;
    float scaleAmount = 0.6f;

    public ExpandingSprite(final GameScene game, final VertexBufferObjectManager pBufferObjectManager) {
        super(0f, 0f, 800 * 2f, 800 * 2f, game.ringRegion,  pBufferObjectManager);
        this.game = game;

        setZIndex(9);
        setCullingEnabled(true);
        // Scaling and rotation pivot on the center, so the ring grows in place.
        setScaleCenter(this.getWidth()/2f, this.getHeight()/2f);
        setRotationCenter(this.getWidth()/2f, this.getHeight()/2f);
        // The sprite's center lands at half the camera width horizontally and at the wand sprite's
        // Y: x = CAMERA_WIDTH/2 - 800, y = wandY - 800.
        setPosition(MainActivity.CAMERA_WIDTH / 2f - this.getWidth()/2f,
                game.wandSprite.getY() - this.getHeight()/2f);
        scaleModifier = new ScaleRecycleModifier(this, game);
        new ExpandSpriteFadeModifier(this, game);
    }

    @Override
    public final void reset(){
        // Undoes what the pool's recycle step turned off.
        this.setIgnoreUpdate(false);
        this.setVisible(true);
    }
}
