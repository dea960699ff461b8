/*
 * On click it opens the Google Play store URL from string resources in whichever app handles
 * ACTION_VIEW. Any failure, such as no app to handle it, is silently ignored.
 */
package com.privanex.magicwand;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenStoreClickListener implements View.OnClickListener {

	final DialogHolder holder;

	OpenStoreClickListener(DialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		try {
			String link = holder.activity.getResources().getString(R.string.google_play_store_url);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			holder.activity.startActivity(browserIntent);
		} catch (Exception e) {
		}
	}
}
