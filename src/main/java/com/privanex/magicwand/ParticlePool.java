/*
 * GenericPool of VelocitySprite. Each new sprite is built with the game's vertex buffer manager
 * and attached to game.self once. Obtaining an item calls its reset, and recycling hides it and
 * stops its updates, so pooled sprites stay attached and are reused. The texture region is only
 * checked for null.
 */
package com.privanex.magicwand;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class ParticlePool extends GenericPool {
    final GameScene game;

    public ParticlePool(final GameScene game, final TextureRegion txr) {
        this.game = game;
        if (txr == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    }

    @Override
    protected final Object onAllocatePoolItem() {
        VelocitySprite spriteNew = new VelocitySprite(game, game.activity2.vertexBufferManager);
        // This is the only place a sprite is attached; recycling leaves it in the scene.
        game.self.attachChild(spriteNew);
        return spriteNew;
    }

    @Override
    protected final void onHandleObtainItem(final Object pItem) {
        ((VelocitySprite)pItem).reset();
    }

    @Override
    protected final void onHandleRecycleItem(final Object pItem) {
        ((VelocitySprite)pItem).setIgnoreUpdate(true);
        ((VelocitySprite)pItem).setVisible(false);
    }
}
