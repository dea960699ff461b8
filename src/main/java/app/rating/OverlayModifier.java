package app.rating;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

/**
 * Fades the overlay in, then shows the panel and the rating slider.
 */
final class OverlayModifier extends AlphaModifier {
	
	final RatingDialog dialog;

	OverlayModifier(RatingDialog dialog) {
		// Lasts 0.3 seconds and takes alpha from 0 to 0.6, so the scene stays partly visible.
		super(0.3f, 0.0f, 0.6f);
		this.dialog = dialog;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		dialog.panel.setVisible(true);
		dialog.ratingSlider.setVisible(true);
	}
}
