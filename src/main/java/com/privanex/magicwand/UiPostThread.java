/*
 * Background thread that waits 1 ms and then posts AnalyticsInitTask, so the ad and analytics
 * setup runs on the UI thread.
 */
package com.privanex.magicwand;

final class UiPostThread extends Thread {
	final MainActivity activity;
	UiPostThread(MainActivity activity) {
		this.activity = activity;
	}
	public final void run() {
		try {
			Thread.sleep(1L);
			activity.runOnUiThread(new AnalyticsInitTask(this));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
