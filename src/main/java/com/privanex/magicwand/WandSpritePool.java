/*
 * Pools WandSprite2 objects for a GameScene. A new item is created and attached to the scene once,
 * an obtained item is reset to visible and updating, and a recycled item is hidden and frozen
 * rather than detached.
 */
package com.privanex.magicwand;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class WandSpritePool extends GenericPool {
    final GameScene gameScene;

    public WandSpritePool(GameScene gScene, ITextureRegion textureRegion) {
        super();
        gameScene = gScene;
        // The region is only checked for null; the sprites themselves take the scene's boltRegion.
        if (textureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    protected final Object onAllocatePoolItem() {
        WandSprite2 sprite = new WandSprite2(gameScene, gameScene.activity2.vertexBufferManager);
        // Sprites are attached only when allocated and stay in the scene graph across reuse;
        // recycling only hides them.
        gameScene.self.attachChild(sprite);
        return sprite;
    }

    @Override
    protected final void onHandleObtainItem(Object obj) {
        ((WandSprite2) obj).reset();
    }

    @Override
    protected final void onHandleRecycleItem(Object pItem) {
        Entity sprite = (WandSprite2) pItem;
        // Ignoring updates stops the sprite's update handlers and modifiers while it sits in the
        // pool.
        sprite.setIgnoreUpdate(true);
        sprite.setVisible(false);
    }
}
