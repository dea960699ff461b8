/*
 * Handles both outcomes of an ad load for MainActivity. On failure it drops the stored ad, sends
 * the request to Unity Ads in a way that depends on the Unity initialization state, and restarts
 * the intro wand sprite if needed. On success it marks the ad loaded, resets ad state, stores the
 * ad and attaches a SceneLoadCallback to it.
 */
package com.privanex.magicwand;

import com.unity3d.ads.UnityAds;

final class AdLoadCallback extends A0.b_2 {
    final MainActivity activity;

    AdLoadCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void b(q0.j_2 loadAdError) {
        // Fall back to Unity Ads
        activity.rewardedAd = null;
        // There are three cases. If Unity is not ready and was never requested, it flags a pending
        // video and starts initialization. If initialization is already in progress, it only flags
        // the pending video. If Unity is ready, it loads the "video" placement at once.
        boolean unityAdsAvailable = activity.unityReady;
        if (!unityAdsAvailable && !activity.unityInitRequested) {
            activity.videoRequested = true;
            activity.initUnityAds();
        } else if (!unityAdsAvailable && activity.unityInitRequested) {
            activity.videoRequested = true;
        } else if (unityAdsAvailable) {
            activity.interstitialPending = false;
            UnityAds.load("video", new VideoAdLoadListener(activity));
        }
        IntroScene introScene = activity.homeAdsScene;
        // The wand starts only when the intro scene exists, is not ready, and the sprite is not
        // already active, so repeated failures do not restart a running animation.
        if (introScene != null && !introScene.isReady() && !activity.homeAdsScene.wandSprite.isActive()) {
            activity.homeAdsScene.wandSprite.start();
        }
    }

    @Override
    public final void c(Object ad) {
        A0.a_2 rewardedAd = (A0.a_2) ad;
        activity.rewardedLoaded = true;
        // The reset runs before the new ad is assigned to rewardedAd.
        MainActivity.resetAdState(activity);
        activity.rewardedAd = rewardedAd;
        rewardedAd.c(new SceneLoadCallback(this));
    }
}
