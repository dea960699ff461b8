/*
 * Right-hand button of the high-rating screen, at x 360 on the slider's row. A touch-down reports
 * 0, asks MainActivity.openStorePage to open the store page for this app's package name with the
 * key in wandKey, then dismisses the dialog.
 */
package app.rating;

import android.util.Log;

import com.privanex.magicwand.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class RateButton extends Sprite {
	
	final RatingDialog dialog;
	final MainActivity activity;
	final String wandKey;

	RateButton(RatingDialog dialog, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, MainActivity activity) {
		super(360, 170.38498f, 80, 80, pTextureRegion, pVertexBufferObjectManager);
		this.dialog = dialog;
		this.activity = activity;
		wandKey = "magic_wand";
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// The listener hears the choice before the store page is opened and before the
			// dialog's touch areas are removed.
			dialog.listener.onOptionSelected(0);
			activity.openStorePage(dialog.packageName, wandKey);
			try { dialog.dismiss(); } catch (Throwable t) { Log.d("MYLOG", t.toString()); throw new RuntimeException(t); }
		}
		return true;
	}
	
}
