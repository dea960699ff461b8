/*
 * Dialog button handler that only saves the activity's preferences and leaves feedbackShown as it
 * is, unlike the confirm handler.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
   final MainActivity activity;


   CancelClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.activity.savePreferences();
   }
}
