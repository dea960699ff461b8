/*
 * Handles decline in an alert dialog: sets consentMode to 2, saves preferences and records the
 * localized decline string as the consent result.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class DeclineClickListener implements android.content.DialogInterface.OnClickListener {
	final MainActivity activity;
	DeclineClickListener(MainActivity activity) {
		this.activity = activity;
	}
	/**
	 * Never starts loading tasks, even when the mode was 0.
	 */
	public final void onClick(DialogInterface di, int which) {
		activity.consentMode = 2;
		activity.savePreferences();
		activity.saveConsentResult(activity.getResources().getString(R.string.i_decline));
	}
}
