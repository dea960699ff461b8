package app.rating;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the rate button's image from the app assets, as a BitmapTexture source.
 */
final class WandTextureOpener implements IInputStreamOpener {
	
	/**
	 * Only dialog.activity is read, for its asset manager.
	 */
	final RatingDialog dialog;
	WandTextureOpener(RatingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public InputStream open() throws IOException {
		// Opens a fresh stream per call. A missing asset throws IOException to the caller.
		return dialog.activity.getAssets().open("gfx/rating_wand.png");
	}
}
