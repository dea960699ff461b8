/*
 * Close icon in the panel's top-right corner that reports the user's choice to the listener and
 * then dismisses the whole dialog on touch-down.
 */
package app.rating;

import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CloseButton extends Sprite {
	
	final RatingDialog dialog;

	CloseButton(RatingDialog dialog, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(415, 10, 35, 35, pTextureRegion, pVertexBufferObjectManager);
		this.dialog = dialog;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Touches are ignored while the star reveal animation runs, since idle is false then.
		// Before a rating is released this reports 2; after it, 1.
		if (pSceneTouchEvent.isActionDown() && dialog.idle) {
			if (!dialog.answered) dialog.listener.onOptionSelected(2);
			else dialog.listener.onOptionSelected(1);
			// dismiss() is declared to throw Throwable, so any failure is logged and rethrown
			// unchecked.
			try { dialog.dismiss(); } catch (Throwable t) { Log.d("MYLOG", t.toString()); throw new RuntimeException(t); }
		}
		return true;
	}
	
}
