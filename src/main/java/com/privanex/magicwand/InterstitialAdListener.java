/*
 * Ad callback for MainActivity. f clears topAdReady, calls createUnityBanner while launchCount is
 * below 3, then calls gameHud's onPrimaryAdFailed, or loadInterstitialProvider when there is no
 * HUD. h sets topAdReady and refreshes the ads.
 */
package com.privanex.magicwand;

import q0.AdListener;

final class InterstitialAdListener extends AdListener {
    private final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void f(q0.j_2 error) {
        this.activity.topAdReady = false;
        if (this.activity.launchCount < 3) {
            this.activity.createUnityBanner();
        }
        ads.AdFallback s = this.activity.gameHud;
        if (s != null) {
            s.onPrimaryAdFailed();
        } else {
            this.activity.loadInterstitialProvider();
        }
    }

    @Override
    public final void h() {
        this.activity.topAdReady = true;
        MainActivity.refreshAds(this.activity);
    }
}
