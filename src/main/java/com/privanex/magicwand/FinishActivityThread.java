/*
 * A background thread whose only job is to post ActivityFinishRunnable to the UI thread, which
 * finishes the intro scene's activity.
 */
package com.privanex.magicwand;

final class FinishActivityThread extends Thread {

	final IntroScene controller;

	FinishActivityThread(IntroScene introController) {
		super();
		controller = introController;
	}

	@Override
	public final void run() {
		controller.activity.runOnUiThread(new ActivityFinishRunnable(this));
	}
}
