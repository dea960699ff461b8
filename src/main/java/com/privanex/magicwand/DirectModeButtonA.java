/*
 * Sprite at the origin that reports the activity's directButtonMode as an analytics event on touch
 * down; every touch on its area is consumed.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DirectModeButtonA extends Sprite {
   final MenuScene menuScene;


   DirectModeButtonA(MenuScene menuScene, TextureRegion region, VertexBufferObjectManager manager) {
      super(0.0F, 0.0F, region, manager);
      this.menuScene = menuScene;
   }

   @Override
   public final boolean onAreaTouched(TouchEvent event, float x, float y) {
      // The base handler's result is ignored, and true is returned whether or not anything was
      // logged.
      super.onAreaTouched(event, x, y);
      if(event.isActionDown()) {
         MenuScene scene = this.menuScene;
         int mode = scene.activity.directButtonMode;
         // Modes below -3 are not logged; for mode 2 the event value is "directButtonMode_=_2".
         if(mode >= -3) {
            String value = "directButtonMode_=_" + Integer.toString(mode);
            scene.activity.logFirebaseEvent("direct_button_clicked", value);
         }
      }

      return true;
   }
}
