/*
 * Finishes the intro scene's activity; FinishActivityThread posts it to the UI thread, so finish()
 * runs there.
 */
package com.privanex.magicwand;

final class ActivityFinishRunnable implements Runnable {

	final FinishActivityThread task;

	ActivityFinishRunnable(FinishActivityThread task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.controller.activity.finish();
	}
}
