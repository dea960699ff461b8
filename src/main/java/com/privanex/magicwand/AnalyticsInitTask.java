/*
 * Runs on the UI thread after UiPostThread posts it, and starts ad and analytics loading according
 * to the activity's consentMode.
 */
package com.privanex.magicwand;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsInitTask implements Runnable {
	final UiPostThread owner;
	AnalyticsInitTask(UiPostThread owner) {
		this.owner = owner;
	}
	public final void run() {
		if (owner.activity.consentMode > 0) {
			owner.activity.loadAdMobInterstitial();
		}
		// The top and banner ad requests run for every mode, including 0.
		owner.activity.loadTopAdRequest();
		owner.activity.loadBannerAdRequest();
		// The range check lets only modes 1 and 2 through, so analytics and the rewarded ad are
		// skipped for 0 and for 3 or higher.
		if (owner.activity.consentMode > 0 && owner.activity.consentMode < 3) owner.activity.analytics = FirebaseAnalytics.getInstance(owner.activity.activity);
		if (owner.activity.consentMode > 0 && owner.activity.consentMode < 3) owner.activity.loadRewardedAd();
	}
}
