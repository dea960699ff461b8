/*
 * Opens the close-button image from the activity's assets so a BitmapTexture can read it; each
 * call returns a fresh stream.
 */
package app.rating;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class CloseIconOpener implements IInputStreamOpener {
	
	final RatingDialog dialog;
	CloseIconOpener(RatingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public InputStream open() throws IOException {
		return dialog.activity.getAssets().open("gfx/close.png");
	}
}
