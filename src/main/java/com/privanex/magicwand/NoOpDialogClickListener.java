/*
 * Empty dialog click handler; a button using it does nothing beyond the dialog's own default
 * dismissal.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {
	NoOpDialogClickListener() {}
	public final void onClick(DialogInterface di, int which) {}
}
