/*
 * Scale modifier on the first star that also drives the dialog's switch to its second screen.
 * While it runs, idle is false, so the close button ignores touches. When it finishes, the first
 * screen is hidden. Then either the review screen or the email screen is shown and its touch areas
 * are registered, chosen by comparing selectedRating with ratingThreshold.
 */
package app.rating;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class RevealModifier extends ScaleModifier {
	
	final RatingDialog dialog;

	RevealModifier(RatingDialog dialog, IEaseFunction easeFunction) {
		super(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easeFunction);
		this.dialog = dialog;
	}

	@Override
	protected void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
		dialog.idle = false;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		dialog.idle = true;
		// For example, with a threshold of 4, a rating of 4 takes this branch and a rating of 3
		// the other.
		if (dialog.selectedRating >= dialog.ratingThreshold) {
			// HIGH RATING
			dialog.scene.unregisterTouchArea(dialog.ratingSlider);
			dialog.scene.unregisterTouchArea(dialog.closeButton);
			dialog.textLine1.setVisible(false);
			dialog.textLine2.setVisible(false);
			dialog.closeButton.setVisible(false);
			for (int i = 0; i < 5; i++) dialog.ratingStars[i].setVisible(false);
			dialog.reviewLine1.setVisible(true);
			dialog.reviewLine2.setVisible(true);
			dialog.rateButton.setVisible(true);
			dialog.laterButton.setVisible(true);
			dialog.scene.registerTouchArea(dialog.rateButton);
			dialog.scene.registerTouchArea(dialog.laterButton);
		} else {
			// LOW RATING
			dialog.scene.unregisterTouchArea(dialog.ratingSlider);
			dialog.textLine1.setVisible(false);
			dialog.textLine2.setVisible(false);
			for (int i = 0; i < 5; i++) dialog.ratingStars[i].setVisible(false);
			dialog.thanksLine1.setVisible(true);
			dialog.thanksLine2.setVisible(true);
			dialog.emailText.setVisible(true);
			dialog.scene.registerTouchArea(dialog.emailText);
		}
	}
	
}
