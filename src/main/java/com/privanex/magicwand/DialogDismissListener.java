/*
 * Runs when the held dialog closes. Unless a click handler marked the dismissal as user-driven, it
 * refreshes ad visibility and sets currentScene back to startScene.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {

	final DialogHolder holder;

	DialogDismissListener(DialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		if (!holder.dismissedByUser) {
			holder.activity.refreshAdVisibility();
			holder.activity.currentScene = "startScene";
		}
	}
}
