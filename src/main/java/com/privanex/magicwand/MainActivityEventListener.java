package com.privanex.magicwand;

import j1.h;
import j1.i_2;

final class MainActivityEventListener implements i_2 {

	final MainActivity activity;

	MainActivityEventListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(h event) {
		// Forwards every event to the activity's failure handler; the event itself is ignored.
		activity.onConsentFailed();
	}

}
