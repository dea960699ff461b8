package com.privanex.magicwand;

import com.google.firebase.analytics.FirebaseAnalytics;

final class StartupRunnable implements Runnable {

	final DelayedUiThread task;

	StartupRunnable(DelayedUiThread task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Analytics and rewarded ads load only for consentMode 1 and 2; consentMode 0 skips
		// interstitial too.
		if (task.activity.consentMode > 0 && task.activity.consentMode < 3) {
			task.activity.analytics = FirebaseAnalytics.getInstance(task.activity.activity);
		}
		// Config loading always starts, whatever consentMode is.
		new ConfigLoaderThread(task.activity).start();
		if (task.activity.consentMode > 0) {
			task.activity.loadAdMobInterstitial();
		}
		task.activity.createTopAdView();
		task.activity.showRewardedAdIfReady();
		if (task.activity.consentMode > 0 && task.activity.consentMode < 3) {
			task.activity.loadRewardedAd();
		}
		task.activity.requestConsentAfterDelay();
	}
}
