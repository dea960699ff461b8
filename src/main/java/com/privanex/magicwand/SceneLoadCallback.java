/*
 * Reacts to events on a loaded ad held by MainActivity. Each handler clears rewardedAd or the
 * retry count, and b also requests a banner and shows the current scene when a game scene was
 * waiting.
 */
package com.privanex.magicwand;

final class SceneLoadCallback extends q0.i_2 {
    final AdLoadCallback owner;

    SceneLoadCallback(AdLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void b() {
        // The ad reference is cleared first, so the activity no longer holds this ad when the
        // scene is shown.
        owner.activity.rewardedAd = null;
        owner.activity.loadBannerAdRequest();
        // Continue to the game scene if it is pending and the engine exists
        if (owner.activity.currentScene.equals("loadingInGameScene")) {
            if (owner.activity.mEngine != null) {
                owner.activity.showCurrentScene();
            }
        }
        // The retry count is reset last, after any scene switch.
        owner.activity.adRetryCount = 0;
    }

    @Override
    public final void c(q0.a_2 rewardedInterstitialAd) {
        owner.activity.rewardedAd = null;
    }

    @Override
    public final void e() {
        owner.activity.adRetryCount = 0;
    }
}
