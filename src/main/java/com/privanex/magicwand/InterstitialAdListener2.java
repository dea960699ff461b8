/*
 * Handles ad callbacks for the intro scene. Impressions and clicks go to the Firebase event log
 * and to logcat. A shown ad calls showCurrentScene. When an ad closes, the activity finishes
 * through a separate thread if the current scene is promoScene; otherwise the wand sprite starts
 * the game.
 */
package com.privanex.magicwand;

import android.util.Log;

import o0.AdListener;

final class InterstitialAdListener2 implements AdListener {

	final IntroScene controller;

	InterstitialAdListener2(IntroScene introController) {
		controller = introController;
	}

	@Override
	public final void onAdImpression(String type, String index) {
		controller.activity.logFirebaseEvent(type, index);
		// concat adds no separator, so type a with index 2 logs as a2.
		final String message = type.concat(index);
		Log.d("MYLOG", message);
	}

	@Override
	public final void onAdClick(String type, String index) {
		controller.activity.logFirebaseEvent(type, index);
		final String message = type.concat(index);
		Log.d("MYLOG", message);
	}

	@Override
	public final void onAdShown() {
		controller.activity.showCurrentScene();
	}

	@Override
	public final void onAdClosed() {
		if (controller.activity.currentScene.equals("promoScene")) {
			new FinishActivityThread(controller).start();
		} else {
			controller.wandSprite.startGame();
		}
	}
}
