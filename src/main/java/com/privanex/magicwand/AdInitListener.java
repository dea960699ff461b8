/*
 * Unity Ads initialization callback. On success it marks the activity's SDK as ready, then starts
 * work that was requested before initialization finished: a "video" load when videoRequested is
 * set, and a banner when bannerPending is set. Failure changes no state.
 */
package com.privanex.magicwand;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

final class AdInitListener implements IUnityAdsInitializationListener {
    final MainActivity activity;

    AdInitListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete() {
        activity.unityReady = true;
        if (activity.videoRequested) {
            // Cleared first; VideoAdLoadListener sets it back to true once the load succeeds.
            activity.interstitialPending = false;
            UnityAds.load("video", new VideoAdLoadListener(activity));
        }
        if (activity.bannerPending) activity.createUnityBanner();
    }

    @Override
    public final void onInitializationFailed(final UnityAds.UnityAdsInitializationError error, final String message) {
        // Unity Ads initialization failed
    }
}
