/*
 * Flash sprite of 80 by 80 units, cut from flashRegion, drawn at z-index 9 with culling. It holds
 * a zero-valued ScaleModifier and a MoveRecycleModifier that sends it to GameScene.recycleFlash
 * when the movement ends. reset turns updates and visibility back on after recycling.
 */
package com.privanex.magicwand;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MovingSprite extends Sprite {
    final GameScene game;
    ScaleModifier scaleModifier;
    MoveModifier moveModifier;
    /**
     * Defaults to 0.4.
     */
    float moveDuration = 0.4f;

    public MovingSprite(final GameScene game, final VertexBufferObjectManager pBufferObjectManager) {
        super(0f, 0f, 80f, 80f,
                game.flashRegion,  pBufferObjectManager);
        this.game = game;

        setZIndex(9);
        setCullingEnabled(true);
        // Scaling and rotation pivot on the center, so the flash changes size in place.
        setScaleCenter(this.getWidth()/2f, this.getHeight()/2f);
        setRotationCenter(this.getWidth()/2f, this.getHeight()/2f);
        scaleModifier = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        moveModifier = new MoveRecycleModifier(this, game);
        new MoveSpriteFadeModifier(this, game);
    }

    @Override
    public final void reset(){
        this.setIgnoreUpdate(false);
        this.setVisible(true);
    }
}
