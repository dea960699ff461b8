package app.rating;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the panel's image from the app assets, as a BitmapTexture source.
 */
final class PanelTextureOpener implements IInputStreamOpener {
	
	/**
	 * Only dialog.activity is read, for its asset manager.
	 */
	final RatingDialog dialog;
	PanelTextureOpener(RatingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public InputStream open() throws IOException {
		// Opens a fresh stream per call. IOException from a missing asset passes to the caller.
		return dialog.activity.getAssets().open("gfx/rating_panel.png");
	}
}
