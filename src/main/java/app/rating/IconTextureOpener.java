package app.rating;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the later button's image from the app assets, as a BitmapTexture source.
 */
final class IconTextureOpener implements IInputStreamOpener {
	
	final RatingDialog dialog;
	IconTextureOpener(RatingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public InputStream open() throws IOException {
		// Each call opens a new stream on the asset. A missing file throws IOException to the
		// caller.
		return dialog.activity.getAssets().open("gfx/rating_icon.png");
	}
}
