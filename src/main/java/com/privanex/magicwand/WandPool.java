package com.privanex.magicwand;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of WandSprites; new items are attached to the scene layer once and then reused.
 */
public final class WandPool extends GenericPool {
final GameScene2 game;
    public WandPool(GameScene2 game, ITextureRegion pTextureRegion) {
        this.game = game;
	    // The region is only null-checked; sprites use game.laserRegion instead.
	    if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
  }
	
	@Override
	protected final Object onAllocatePoolItem() {
    WandSprite item = new WandSprite(game, this.game.activity3.vertexBufferManager);
		// Attached at allocation, so recycled items stay on the layer and are only hidden.
		game.self.attachChild(item);
		return item;
	}
	
	@Override
	protected final void onHandleObtainItem(Object pWand) {
    ((WandSprite) pWand).reset();
  }
	
	@Override
	protected final void onHandleRecycleItem(Object pWand) {
    WandSprite pWandSprite = (WandSprite) pWand;
	  // Hides the sprite and stops its updates, so pooled wands cost nothing until reset.
	  pWandSprite.setIgnoreUpdate(true);
    pWandSprite.setVisible(false);
  }
  }
