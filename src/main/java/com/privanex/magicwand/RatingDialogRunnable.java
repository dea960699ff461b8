/*
 * Builds and shows the dialog that asks the user to rate the app. It must run on the UI thread,
 * and it reaches the activity through the DialogDelayThread and click listener that started it.
 */
package com.privanex.magicwand;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class RatingDialogRunnable implements Runnable{
  final DialogDelayThread owner;
      RatingDialogRunnable(DialogDelayThread owner) {
        this.owner = owner;

      }
    @Override
    public final void run() {
        // The activity is reached through DialogDelayThread, then DialogDismissClickListener, then
        // DialogHolder.
        MainActivity mainActivity = owner.owner.holder.activity;
				AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
				builder.setTitle(R.string.warning);
        ScrollView sv2 = new ScrollView(mainActivity.getApplicationContext());
        TextView ad = new TextView(mainActivity);
        ad.setText(R.string.rateRequest);
        sv2.addView(ad);
        builder.setView(sv2);
				builder.setPositiveButton(R.string.evaluate, new DeclineClickListener(mainActivity));
				builder.setNegativeButton(R.string.remindLater, new NoOpDialogClickListener());
        builder.setOnDismissListener(new SceneStartDismissListener(mainActivity));
        // The interstitial call and the scene name change both happen before builder.show, so they
        // take effect before the dialog appears.
        mainActivity.showInterstitialAd();
        mainActivity.currentScene = "alertDialogScene";
				builder.show();
    }
}
