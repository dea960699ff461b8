/*
 * GenericPool of ExpandingSprite. Each new sprite is built with the game's vertex buffer manager
 * and attached to game.self once. Obtaining an item re-enables it through reset, and recycling
 * hides it and stops its updates, so pooled sprites stay attached and are reused. The texture
 * region is only checked for null and is not kept.
 */
package com.privanex.magicwand;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class ExpandingSpritePool extends GenericPool {
    final GameScene game;

    public ExpandingSpritePool(final GameScene game, final ITextureRegion txr) {
        this.game = game;
        if (txr == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    protected final Object onAllocatePoolItem() {
        ExpandingSprite spriteNew = new ExpandingSprite(game, game.activity2.vertexBufferManager);
        // This is the only place a sprite is attached; recycling leaves it in the scene.
        game.self.attachChild(spriteNew);
        return spriteNew;
    }

    @Override
    protected final void onHandleObtainItem(final Object pItem) {
        ((ExpandingSprite)pItem).reset();
    }

    @Override
    protected final void onHandleRecycleItem(final Object pItem) {
        ((ExpandingSprite)pItem).setIgnoreUpdate(true);
        ((ExpandingSprite)pItem).setVisible(false);
    }
}
