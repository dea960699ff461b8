/*
 * Dialog button handler that does nothing, so pressing its button only closes the dialog.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	NoOpClickListener() {}
	public final void onClick(DialogInterface dialog, int which) {}
}
