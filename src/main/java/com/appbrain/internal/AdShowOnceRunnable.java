/*
 * Tries to show an interstitial for an activity, accepting only rules with a false match flag that
 * match its class name.
 */
package com.appbrain.internal;

import android.app.Activity;

final class AdShowOnceRunnable implements Runnable {

    final Activity activity;

    AdShowOnceRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterstitialManagerHolder.INSTANCE.tryShow(activity, 2, new ActivityClassMatcher(activity, false));
    }
}
