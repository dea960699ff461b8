package com.privanex.magicwand;

/**
 * Loads the rewarded ad and then clears the rewardedLoaded flag.
 */
final class InitTask implements Runnable {
    final MainActivity activity;

    InitTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.rewardedAd.load(this.activity.activity);
        // The flag is cleared after load returns; load may still be finishing in the background.
        this.activity.rewardedLoaded = false;
    }
}
