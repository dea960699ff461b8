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
        // INVISIBLE keeps the space reserved, so the container is asked to lay out again.
        if (v != null) v.setVisibility(View.INVISIBLE);
        View bv = activity.bannerView;
        if (bv != null) bv.setVisibility(View.INVISIBLE);
        View ac = activity.adContainer;
        if (ac != null) ac.requestLayout();
    }
}
