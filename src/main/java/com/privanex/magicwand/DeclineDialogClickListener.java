/*
 * Handles the terms dialog's decline control: sets consentMode 2, persists it, records the
 * localized decline text and closes the dialog.
 */
package com.privanex.magicwand;

import android.view.View;

final class DeclineDialogClickListener implements View.OnClickListener {
	final TermsDialog owner;
	DeclineDialogClickListener(TermsDialog owner) {
		this.owner = owner;
	}
	public final void onClick(View v) {
		// From mode 0 this first answer also starts the loading tasks.
		if (owner.activity.consentMode == 0) {
			owner.activity.consentMode = 2;
			owner.activity.startLoadingTasks();
        } else {
        	owner.activity.consentMode = 2;
        }
		owner.activity.savePreferences();
		owner.activity.saveConsentResult(owner.activity.getResources().getString(R.string.i_decline));
		// Dismissal comes last, after the new mode is saved.
		owner.dialog.dismiss();
	}
}
