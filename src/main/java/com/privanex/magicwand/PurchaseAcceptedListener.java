package com.privanex.magicwand;

import j1.c_2;

final class PurchaseAcceptedListener implements c_2 {

	final MainActivity activity;

	PurchaseAcceptedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		// Acts only when the loader reports state 3; any other state ignores the acceptance.
		if (activity.loadForm.a() == 3) {
			activity.consentMode = 1;
			activity.startLoadingTasks();
			activity.savePreferences();
			// Saves preferences before recording the consent string.
			activity.saveConsentResult("I accept");
		}
	}

}
