/*
 * When the dialog it is attached to closes, refreshes ad visibility and marks startScene as
 * current, with no forced check.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class SceneStartDismissListener implements android.content.DialogInterface.OnDismissListener {
	final MainActivity activity;
	SceneStartDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	public final void onDismiss(DialogInterface di) {
		activity.refreshAdVisibility();
		activity.currentScene = "startScene";
	}
}
