/*
 * A dialog button handler that takes no action of its own on click.
 */
package com.privanex.magicwand;

import android.content.DialogInterface;

final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
