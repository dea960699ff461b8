/*
 * Pool of MovingSprite flashes for the wand scene: obtained items are reset, and recycled items
 * are hidden and stop updating.
 */
package com.privanex.magicwand;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class FlashPool extends GenericPool {
   final GameScene gameScene;


   public FlashPool(GameScene gameScene, ITextureRegion region) {
      this.gameScene = gameScene;
      // A null region throws IllegalArgumentException before any sprite is created.
      if(region == null) {
         throw new IllegalArgumentException("The texture region must not be NULL");
      }
   }

   @Override
   protected final Object onAllocatePoolItem() {
      GameScene scene = this.gameScene;
      MovingSprite sprite = new MovingSprite(scene, scene.activity2.vertexBufferManager);
      // Each sprite is attached to the scene once, when first allocated; recycling only hides it,
      // so it stays a child of the scene.
      scene.self.attachChild(sprite);
      return sprite;
   }

   @Override
   protected final void onHandleObtainItem(Object item) {
      ((MovingSprite)item).reset();
   }

   @Override
   protected final void onHandleRecycleItem(Object item) {
      MovingSprite sprite = (MovingSprite)item;
      sprite.setIgnoreUpdate(true);
      sprite.setVisible(false);
   }
}
