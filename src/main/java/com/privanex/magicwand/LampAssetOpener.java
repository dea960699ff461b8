/*
 * Opens the lamp image from the app's assets each time the engine asks for its stream, passing any
 * IOException to the caller.
 */
package com.privanex.magicwand;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LampAssetOpener implements IInputStreamOpener {

	final MainActivity activity;

	LampAssetOpener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/lamp.png");
	}
}
