/*
 * Tries to show an interstitial for an activity, accepting only rules with a true match flag whose
 * pattern matches its class.
 */
package com.appbrain.internal;

import android.app.Activity;

final class AdShowRunnable implements Runnable {

    final Activity activity;

    AdShowRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterstitialManagerHolder.INSTANCE.tryShow(activity, 2, new ActivityClassMatcher(activity, true));
    }
}
