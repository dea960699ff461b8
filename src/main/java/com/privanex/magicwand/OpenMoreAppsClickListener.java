/*
 * Opens the store address from the string resources in any app that handles a VIEW intent for it.
 */
package com.privanex.magicwand;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenMoreAppsClickListener implements View.OnClickListener {
	final TermsDialog owner;
	OpenMoreAppsClickListener(TermsDialog owner) {
		this.owner = owner;
	}
	public final void onClick(View v) {
		// Any failure, such as no app that can open the address, is caught and ignored, so the
		// click then does nothing.
		try {
			String address = owner.activity.getResources().getString(R.string.store_link);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
			owner.activity.startActivity(intent);
		} catch (Exception e) {}
	}
}
