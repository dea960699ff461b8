/*
 * A PLAY label at y 350. On touch down it sets the activity's next scene to the options scene,
 * then requests an interstitial ad and runs a background tick.
 */
package com.privanex.magicwand;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class PlayButton extends LabelText {
   final MenuScene menuScene;


   PlayButton(MenuScene menuScene, float x, Font font) {
      super(menuScene.activity, x, 350.0F, "PLAY", font);
      this.menuScene = menuScene;
   }

   @Override
   public final boolean onAreaTouched(TouchEvent event, float x, float y) {
      super.onAreaTouched(event, x, y);
      if(event.isActionDown()) {
         MenuScene scene = this.menuScene;
         MainActivity activity = scene.activity;
         // The target is stored before the ad call, so it is already set when the ad code and the
         // tick run.
         activity.nextScene = "optionsScene";
         activity.showInterstitialAd();
         scene.activity.onBackgroundTick();
      }

      return true;
   }
}
