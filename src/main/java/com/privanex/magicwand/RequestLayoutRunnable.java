/*
 * Requests a fresh layout of the activity's adContainer when run, with no null check on the
 * container.
 */
package com.privanex.magicwand;

final class RequestLayoutRunnable implements Runnable {
    private final MainActivity activity;

    RequestLayoutRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adContainer.requestLayout();
    }
}
