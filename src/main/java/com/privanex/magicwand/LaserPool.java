package com.privanex.magicwand;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of LaserSprites; new items are attached to the scene layer once and then reused.
 */
public final class LaserPool extends GenericPool {
final GameScene2 game;
    public LaserPool(GameScene2 game, ITextureRegion pTextureRegion) {
        // The no-argument pool constructor allocates nothing, so game is set before
        // onAllocatePoolItem first reads it.
        this.game = game;
	    // The region is only null-checked; sprites use game.laserRegion instead.
	    if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
  }
	
	@Override
	protected final Object onAllocatePoolItem() {
    // Every new sprite reads game.laserRegion, so that region must be loaded before the first
    // obtain.
    LaserSprite item = new LaserSprite(game, this.game.activity3.vertexBufferManager);
		// Attached at allocation, so recycled items stay on the layer and are only hidden.
		game.self.attachChild(item);
		return item;
	}
	
	/**
	 * Runs on every obtain, whether the item is new or recycled, so each one comes out visible and
	 * updating.
	 */
	@Override
	protected final void onHandleObtainItem(Object pLaser) {
    ((LaserSprite) pLaser).reset();
  }
	
	@Override
	protected final void onHandleRecycleItem(Object pLaser) {
    LaserSprite laser = (LaserSprite) pLaser;
	  // Hides the sprite and stops its updates, so pooled lasers cost nothing until reset.
	  laser.setIgnoreUpdate(true);
    laser.setVisible(false);
  }
  }
