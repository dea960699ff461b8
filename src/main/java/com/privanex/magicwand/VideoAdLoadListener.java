/*
 * Load callback for the "video" placement. A successful load sets interstitialPending, marking a
 * video ready to show. A failed load leaves the flag unchanged, and this listener does not retry.
 */
package com.privanex.magicwand;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

final class VideoAdLoadListener implements IUnityAdsLoadListener {
    final MainActivity activity;

    VideoAdLoadListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(final String placementId) {
        activity.interstitialPending = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(final String placementId, final UnityAds.UnityAdsLoadError error, final String message) {
        // Video ad failed to load
    }
}
