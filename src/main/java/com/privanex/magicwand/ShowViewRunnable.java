package com.privanex.magicwand;

final class ShowViewRunnable implements Runnable {
    private final MainActivity activity;

    ShowViewRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 0 is View.VISIBLE; topAdView must not be null here.
        activity.topAdView.setVisibility(0);
    }
}
