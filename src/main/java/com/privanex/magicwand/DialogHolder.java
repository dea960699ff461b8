/*
 * Shared state for one alert dialog: the owning activity, the dialog once it is created, and
 * whether a click dismissed it.
 */
package com.privanex.magicwand;

import android.app.AlertDialog;

public final class DialogHolder {

	final MainActivity activity;
	AlertDialog dialog;
	boolean dismissedByUser;

	public DialogHolder(MainActivity activity) {
		this.activity = activity;
		this.dialog = null;
		this.dismissedByUser = false;
	}
}
