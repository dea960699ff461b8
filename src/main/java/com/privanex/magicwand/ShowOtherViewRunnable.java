/*
 * Sets the activity's bannerView to VISIBLE when run, the counterpart of the INVISIBLE state that
 * HideViewsRunnable gives it.
 */
package com.privanex.magicwand;

import android.view.View;

final class ShowOtherViewRunnable implements Runnable {
    private final MainActivity activity;

    ShowOtherViewRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // bannerView must not be null here.
        activity.bannerView.setVisibility(View.VISIBLE);
    }
}
