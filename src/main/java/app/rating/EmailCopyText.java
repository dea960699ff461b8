/*
 * Tappable label showing the contact address. A touch-down copies that address to the system
 * clipboard as plain text and starts a CopyToastThread to confirm it with a toast. It only gets
 * touches once RevealModifier registers it for a low rating.
 */
package app.rating;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.privanex.magicwand.MainActivity;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class EmailCopyText extends TextLabel {
	
	final RatingDialog dialog;
	final MainActivity activity;

	EmailCopyText(RatingDialog dialog, float pWidth, IFont pFont, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager, MainActivity activity) {
		// The shown text is fixed here, and 140 is passed as the second TextLabel argument.
		super(pWidth, 140, pFont, "contact@mail.example", pCapacity, pVertexBufferObjectManager);
		this.dialog = dialog;
		this.activity = activity;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("email", "contact@mail.example");
			clipboard.setPrimaryClip(clip);
			// A new thread per tap, so repeated taps each produce their own toast.
			CopyToastThread thread = new CopyToastThread(this);
			thread.start();
		}
		return true;
	}
	
}
