/*
 * Background thread that waits 800 ms, shows the pending ad and stamps lastShownTime with the
 * start time it was given. After another 2.8 s it returns to the current scene, but only if the
 * game is still on loadingInGameScene and the engine exists. An interrupt skips any remaining
 * steps.
 */
package com.privanex.magicwand;

final class DelayedSceneLoader extends Thread {
    final MainActivity activity;
    final long startTime;

    DelayedSceneLoader(final MainActivity activity, final long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void run(){
        try {
            Thread.sleep(800);
            activity.showPendingAd();
            activity.lastShownTime = startTime;
            Thread.sleep(2800);
            if (activity.currentScene.equals("loadingInGameScene") && activity.mEngine != null) {
                activity.showCurrentScene();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
