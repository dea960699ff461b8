package com.privanex.magicwand;

/**
 * Waits for loading, then switches to the start scene.
 */
final class SceneSwitchThread extends Thread {
	final MainActivity activity;
	SceneSwitchThread(MainActivity activity) {
		this.activity = activity;
	}
	public final void run() {
		try {
			Thread.sleep(10L);
			int n = 0;
			// Waits up to ten half-second steps for loading to finish, then shows the start scene anyway.
			while (n < 10) {
				Thread.sleep(500L);
				if (activity.resourcesReady && activity.texturesReady) break;
				n++;
			}
			// Without an engine nothing is switched, and no retry is made.
			if (activity.mEngine != null) {
				activity.mEngine.setScene(activity.menuScene);
				activity.currentScene = "startScene";
				activity.refreshAdVisibility();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
