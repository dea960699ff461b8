/*
 * Invisible touch strip under the five stars that turns a touch into a rating from 1 to 5. A down
 * starts a drag, and a down or a move recolours the stars live. The up that ends the drag fixes
 * selectedRating and sets answered, so later touches are ignored. It also starts each star's scale
 * modifier, and the first of these, RevealModifier, switches the panel to the next screen.
 */
package app.rating;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class RatingSlider extends Sprite {
	
	final RatingDialog dialog;
	
	RatingSlider(RatingDialog dialog, TextureRegion texture, VertexBufferObjectManager bufferObjectManager) {
		super(10, 170.38498f, 440, 80, texture, bufferObjectManager);
		this.dialog = dialog;
	}
	
	public final boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (event.isActionDown() && !dialog.answered) dialog.dragging = true;
		if ((event.isActionDown() && !dialog.answered)
			|| (event.isActionMove() && dialog.dragging && !dialog.answered))
		{
			// Each fifth of the width is one step: with width 440, x = 200 gives 1 + 200 / 88 = 3.
			// The right edge, x = 440, would give 6, so the result is held at 5.
			int rating = Math.min(5, (int) (1 + pTouchAreaLocalX / (dialog.ratingSlider.getWidth() / 5.0f)));
			for (int i = 0; i < rating; i++) {
				// Every lit star takes the one colour for the current level. For example, rating 3
				// paints stars 0 to 2 with ratingColor3.
				if (rating == 1) dialog.ratingStars[i].setColor(dialog.ratingColor1);
				else if (rating == 2) dialog.ratingStars[i].setColor(dialog.ratingColor2);
				else if (rating == 3) dialog.ratingStars[i].setColor(dialog.ratingColor3);
				else if (rating == 4) dialog.ratingStars[i].setColor(dialog.ratingColor4);
				else if (rating == 5) dialog.ratingStars[i].setColor(dialog.ratingColor5);
			}
			// Stars past the rating go back to white.
			for (int i = rating; i < 5; i++) {
				dialog.ratingStars[i].setColor(1.0f, 1.0f, 1.0f);
			}
		}
		// An up with no matching down on the strip leaves dragging false and is ignored.
		if (event.isActionUp() && dialog.dragging && !dialog.answered) {
			// The same formula as the live preview, so the stored rating matches the stars shown.
			dialog.selectedRating = Math.min(5, (int) (1 + pTouchAreaLocalX / (dialog.ratingSlider.getWidth() / 5.0f)));
			dialog.answered = true;
			dialog.dragging = false;
			for (int i = 0; i < 5; i++)
				dialog.ratingStars[i].registerEntityModifier(dialog.starModifiers[i]);
		}
		return true;
	}
}
