/*
 * Listener for the activity's interstitial ad. When the ad closes it loads the next one. When the
 * ad resumes it resets the retry count and returns to the current scene if the game is still
 * loading with an engine present. Open, fail and load events do nothing.
 */
package com.privanex.magicwand;

import ads.AdError;
import ads.AdListener;

final class MainAdListener implements AdListener {
    final MainActivity activity;

    MainAdListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdOpened() {
        // Ad open
    }

    @Override
    public final void onAdClosed (final boolean playStoreWasOpened) {
        // The reload starts as soon as the ad closes, so an ad can be ready for the next show.
        activity.interstitialAd.load(activity.activity);
    }

    @Override
    public final void onAdResumed() {
        activity.adRetryCount = 0;
        if (activity.currentScene.equals("loadingInGameScene") && activity.mEngine != null)
            activity.showCurrentScene();
    }

    @Override
    public final void onAdFailed (final AdError error) {
        // Ad failed to load
    }

    @Override
    public final void onAdLoaded() {
        // Ad loaded
    }
}
