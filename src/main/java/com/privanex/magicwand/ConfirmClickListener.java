/*
 * Dialog button handler that marks feedback as shown, saves preferences, then calls the activity's
 * static confirm hook with that activity.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
   final MainActivity activity;


   ConfirmClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The flag is set before savePreferences so the save runs with it already true.
      activity.feedbackShown = true;
      activity.savePreferences();
      MainActivity.onDialogConfirmed(activity);
   }
}
