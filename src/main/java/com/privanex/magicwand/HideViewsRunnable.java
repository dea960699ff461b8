package com.privanex.magicwand;

import android.view.View;

final class HideViewsRunnable implements Runnable {
    private final MainActivity activity;

    HideViewsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each view is null-checked, so this can run before the ads are created.
     */
    @Override
    public final void run() {
        View v = activity.topAdView;
        // 4 is View.INVISIBLE: space stays reserved, so the container is asked to lay out again.
        if (v != null) v.setVisibility(4);
        View bv = activity.bannerView;
        if (bv != null) bv.setVisibility(4);
        View ac = activity.adContainer;
        if (ac != null) ac.requestLayout();
    }
}
