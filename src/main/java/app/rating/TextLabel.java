package app.rating;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A line of the dialog's text, kept centred on the x it was made at.
 */
class TextLabel extends Text {
	
	final float centerX;

	TextLabel(float x, float y, IFont font, String text, int capacity, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, font, text, capacity, vertexBufferObjectManager);
		// The text starts at x rather than centred on it, until updateText runs.
		centerX = x;
	}

	/** Sets the text, then centres it and its scaling on centerX. */
	final void updateText(String text) {
		setText(text);
		// Uses the width measured after setText. For example, width 100 at centerX 240 puts x at
		// 190.
		setPosition(centerX - getWidth() / 2f, getY());
		setScaleCenter(getWidth() / 2f, getHeight() / 2f);
	}
}
