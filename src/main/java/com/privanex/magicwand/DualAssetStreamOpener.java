/*
 * Opens one of two image assets, chosen by kind. Kind 0 treats source as a MainActivity and opens
 * the candle image; any other kind treats it as a GameScene and opens the wand body image.
 */
package com.privanex.magicwand;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class DualAssetStreamOpener implements IInputStreamOpener {

	public final int kind;
	final Object source;

	public DualAssetStreamOpener(Object source, int kind) {
		super();
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final InputStream open() throws IOException {
		// If source is the wrong type for its kind, the cast throws ClassCastException when open
		// is called, not at construction.
		switch (kind) {
		case 0:
			return ((MainActivity) source).getAssets().open("gfx/candle.png");
		default:
			return ((GameScene) source).activity.getAssets().open("wand_1/body.png");
		}
	}

}
