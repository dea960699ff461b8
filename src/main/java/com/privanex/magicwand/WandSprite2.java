/*
 * A 400x400 bolt sprite handed out by WandSpritePool. Its constructor builds scale and move
 * modifiers, and reset lets a recycled instance update and draw again.
 */
package com.privanex.magicwand;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class WandSprite2 extends Sprite {
    float opacity = 0.8f;
    ScaleModifier scaleModifier;
    MoveModifier moveModifier;
    final GameScene gameScene;

    @SuppressWarnings("Convert2Lambda")
    public WandSprite2(GameScene scene, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0f, 0.0f, 400, 400, scene.boltRegion, vertexBufferObjectManager);
        gameScene = scene;
        setZIndex(9);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2.0f, getHeight() / 2.0f);
        setRotationCenter(getWidth() / 2.0f, getHeight() / 2.0f);
        // Neither the scale nor the move modifier is registered on the sprite in this constructor;
        // the scale one has zero duration and zero scales.
        scaleModifier = new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        moveModifier = new ObjectMoveModifier(this, scene);

        new SpriteFadeModifier(this, scene);
    }

    @Override
    public final void reset() {
        // This undoes what WandSpritePool.onHandleRecycleItem sets when hiding and freezing the
        // sprite.
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
