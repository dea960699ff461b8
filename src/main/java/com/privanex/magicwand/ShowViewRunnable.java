/*
 * Sets the activity's topAdView to VISIBLE when run, undoing the INVISIBLE state that
 * HideViewsRunnable gives it.
 */
package com.privanex.magicwand;

import android.view.View;

final class ShowViewRunnable implements Runnable {
    private final MainActivity activity;

    ShowViewRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // topAdView must not be null here.
        activity.topAdView.setVisibility(View.VISIBLE);
    }
}
