/*
 * Left-hand button of the high-rating screen, on the slider's row at x 20. A touch-down reports 2,
 * the same code as closing before rating, then dismisses the dialog.
 */
package app.rating;

import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LaterButton extends Sprite {
	
	final RatingDialog dialog;

	LaterButton(RatingDialog dialog, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(20, 170.38498f, 80, 80, pTextureRegion, pVertexBufferObjectManager);
		this.dialog = dialog;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			dialog.listener.onOptionSelected(2);
			// dismiss() declares Throwable, so a failure is logged and rethrown as an unchecked
			// exception.
			try { dialog.dismiss(); } catch (Throwable t) { Log.d("MYLOG", t.toString()); throw new RuntimeException(t); }
		}
		return true;
	}
	
}
