/*
 * Sprite placed at the origin whose touch-down handler logs directButtonMode under
 * "direct_button_clicked"; it returns true for every touch, consuming it.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Twin of the A button that reads directButtonMode; it only logs the mode.
 */
final class DirectModeButtonB extends Sprite {
   final MenuScene menuScene;


   DirectModeButtonB(MenuScene menuScene, TextureRegion region, VertexBufferObjectManager manager) {
      super(0.0F, 0.0F, region, manager);
      this.menuScene = menuScene;
   }

   @Override
   public final boolean onAreaTouched(TouchEvent event, float x, float y) {
      super.onAreaTouched(event, x, y);
      if(event.isActionDown()) {
         MenuScene scene = this.menuScene;
         int mode = scene.activity.directButtonMode;
         // Worked: mode -3 logs "directButtonMode_=_-3", while -4 is skipped; nothing else changes
         // on a touch.
         if(mode >= -3) {
            String value = "directButtonMode_=_" + Integer.toString(mode);
            scene.activity.logFirebaseEvent("direct_button_clicked", value);
         }
      }

      return true;
   }
}
