package rating;

import android.content.Intent;
import android.net.Uri;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's base activity: the engine's game activity plus the rating prompt's state and the
 * store link. The review settings start at the defaults that remote config is given and may be
 * replaced by fetched values.
 */
public abstract class RatingActivity extends BaseGameActivity {
	public boolean showMyReviewWindow = true;
	public int minimumRatingForReview = 4;
	public boolean askForReviewDuringTheGame = true;
	/** Whether the start-up prompt is the in-game star dialog; see loadAppratierPreferences. */
	public boolean ratingEligible;
	public int ratingAttempts;
	public boolean dialogOpen;
	public int visitCount;
	public int dialogType;

	/**
	 * Reads the stored rating state: the star dialog is offered when remote config allows it and
	 * the user has not answered a rating prompt yet.
	 */
	public final void loadAppratierPreferences() {
		// getPreferences is per activity, so another activity's stored answer is not seen. A
		// missing key counts as unanswered.
		boolean answered = getPreferences(MODE_PRIVATE).getBoolean("feedbackShown", false);
		// With showMyReviewWindow false, the dialog is never offered, whatever was stored.
		ratingEligible = showMyReviewWindow && !answered;
	}

	/** The store page of a package. */
	public static String storeLink(String packageName) {
		return "https://play.google.com/store/apps/details?id=" + packageName;
	}

	/** Opens the store page of the package; a device that cannot open it is left as it is. */
	public final void openStorePage(String packageName, String key) {
		// Any exception, such as no app for the link, is swallowed and nothing opens.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(packageName))));
		} catch (Exception e) {
		}
	}
}
