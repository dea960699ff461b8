/*
 * A consent failure listener that only forwards the failure to the activity's onConsentFailed.
 */
package com.privanex.magicwand;

final class MainCallback implements consent.FailureListener {
  final MainActivity activity;
  MainCallback(MainActivity activity) {
    this.activity = activity;
    }

    @Override
    public final void onFailure() {
      this.activity.onConsentFailed();
      
      }
    }
