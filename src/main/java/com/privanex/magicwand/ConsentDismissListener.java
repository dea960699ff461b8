/*
 * When the terms dialog closes, unless it was shown as forced, the activity refreshes ad
 * visibility and returns to startScene.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class ConsentDismissListener implements android.content.DialogInterface.OnDismissListener {
	final TermsDialog owner;
	ConsentDismissListener(TermsDialog owner) {
		this.owner = owner;
	}
	public final void onDismiss(DialogInterface di) {
		if (!owner.forced) {
			owner.activity.refreshAdVisibility();
			owner.activity.currentScene = "startScene";
		}
	}
}
