package com.privanex.magicwand;

final class ShowOtherViewRunnable implements Runnable {
    private final MainActivity activity;

    ShowOtherViewRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 0 is View.VISIBLE; bannerView must not be null here.
        activity.bannerView.setVisibility(0);
    }
}
