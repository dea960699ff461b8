/*
 * When the dialog closes, ad visibility is refreshed and the activity's current scene is recorded
 * as the start scene.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
   final MainActivity activity;


   DismissListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      activity.refreshAdVisibility();
      activity.currentScene = "startScene";
   }
}
