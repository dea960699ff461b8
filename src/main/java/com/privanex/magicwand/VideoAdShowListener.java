/*
 * Show callback for Unity video ads in which only completion acts. On completion it returns to the
 * current scene if the game is still on loadingInGameScene with an engine. It then resets the
 * retry count, clears interstitialPending and starts loading the next "video" ad, which
 * VideoAdLoadListener marks ready once loaded. Failure, start and click do nothing.
 */
package com.privanex.magicwand;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

final class VideoAdShowListener implements IUnityAdsShowListener {
    final MainActivity activity;

    VideoAdShowListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowFailure(final String placementId, final UnityAds.UnityAdsShowError error, final String message) {
        // Video ad failed to show
    }

    @Override
    public final void onUnityAdsShowStart(final String placementId) {
        // Video ad started
    }

    @Override
    public final void onUnityAdsShowClick(final String placementId) {
        // Video ad clicked
    }

    @Override
    public final void onUnityAdsShowComplete(final String placementId, final UnityAds.UnityAdsShowCompletionState state) {
        // Video ad completed — resume if needed, reload for next time
        if (activity.currentScene.equals("loadingInGameScene") && activity.mEngine != null) {
            activity.showCurrentScene();
        }
        // The retry count is reset on any completion state, skipped or finished alike.
        activity.adRetryCount = 0;
        // Cleared before the load call, so the true that VideoAdLoadListener sets on success is
        // not undone by this line.
        activity.interstitialPending = false;
        UnityAds.load("video", new VideoAdLoadListener(activity));
    }
}
