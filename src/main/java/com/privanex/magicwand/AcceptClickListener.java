/*
 * Records acceptance from a dialog button: sets consentMode to 1, saves preferences and stores the
 * accept result on the activity.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class AcceptClickListener implements DialogInterface.OnClickListener {
	final TermsDialog owner;
	AcceptClickListener(TermsDialog owner) {
		this.owner = owner;
	}
	public final void onClick(DialogInterface dialog, int which) {
        // Only a first answer, from mode 0, also starts the loading tasks; a later change just
        // updates the mode.
        if (owner.activity.consentMode == 0) {
        	owner.activity.consentMode = 1;
			owner.activity.startLoadingTasks();
        } else {
        	owner.activity.consentMode = 1;
        }
		owner.activity.savePreferences();
		owner.activity.saveConsentResult("I accept");
	}
}
