/*
 * On click it sets dismissedByUser before dismissing, so the dismiss listener skips its reset, and
 * then starts a ThreadDelayer.
 */
package com.privanex.magicwand;

import android.view.View;

final class DialogDismissClickListener2 implements View.OnClickListener {

	final DialogHolder holder;

	DialogDismissClickListener2(DialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		holder.dismissedByUser = true;
		holder.dialog.dismiss();
		new ThreadDelayer(this).start();
	}
}
