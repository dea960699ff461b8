/*
 * These Robolectric tests cover the rating prompt that a returning launch shows once the splash is
 * over. Each test seeds the activity's preferences through Steps, launches, lets the clock run,
 * then checks the scene's texts, the current scene name, the banner, any started intents and what
 * was stored. The stored "alertShowen" count and the "feedbackShown" flag stay in the preferences
 * across launches within a test until something clears them, so the order of launches matters.
 */
package com.privanex.magicwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.rating.RatingDialog;

/** The rating prompt at start-up, its outcomes and its cooldown. */
@RunWith(RobolectricTestRunner.class)
public class RatingJobsTest {

	/** A start with the star dialog open: online, not rated, no cooldown. */
	static MainActivity starDialog() throws InterruptedException {
		// Clearing comes first so that an earlier round in the same test leaves no feedbackShown =
		// true behind, since that flag would skip the dialog; Steps.launch then writes consentMode
		// 1 and alertShowen 0.
		Steps.preferences().edit().clear().commit();
		MainActivity activity = Steps.launch(1, 0).get();
		// The launch has already run the splash; this gives the dialog 400 ms more before its text
		// is read.
		RunApp.advance(400);
		assertTrue(Steps.texts(activity).contains("\"How much do you\""));
		return activity;
	}

	@Test
	public void aStartOnlineAndNotRatedOpensTheStarDialog() throws Exception {
		ActivityController<MainActivity> controller = Steps.launch(1, 0);
		MainActivity activity = controller.get();
		RunApp.advance(400);
		assertTrue(Steps.texts(activity).contains("\"like this game?\""));
		Steps.assertScene(activity, activity.menuScene, "alertDialogScene");
		assertFalse("banner hidden under the dialog", Steps.bannerShown(activity));
		// The count is read only after the activity is destroyed: a prompted start that began at 0
		// must leave 2 stored.
		controller.pause().stop().destroy();
		assertEquals(2, Steps.preferences().getInt("alertShowen", 0));
	}

	@Test
	public void withTheStarDialogSwitchedOffRemotelyTheStartUpPromptIsTheNativeOne() throws Exception {
		// Here show_my_review_window comes back false from the fetch, so the native AlertDialog
		// appears instead of the in-scene star dialog, while currentScene still reads
		// alertDialogScene.
		MainActivity activity = Steps.launchFetching(1, 0, "show_my_review_window", false).get();
		assertEquals(activity.getString(R.string.startup_prompt_title), shadowOf(RunApp.dialog()).getTitle());
		assertEquals("alertDialogScene", activity.currentScene);
		RunApp.dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		RunApp.advance(100);
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(Steps.preferences().getBoolean("feedbackShown", false));
		assertEquals("startScene", activity.currentScene);
	}

	@Test
	public void starDialogOutcomes() throws Exception {
		// Each outcome needs its own fresh launch, because the previous round has already closed
		// the dialog or marked the game rated.
		MainActivity activity = starDialog();
		Steps.tap(activity, 416, 475);
		// The 700 ms wait lets the dialog's second page appear before its text is checked.
		RunApp.advance(700);
		assertTrue(Steps.texts(activity).contains("\"a review on Google Play?\""));
		Steps.tap(activity, 70, 475);
		assertFalse("Later closes", Steps.texts(activity).contains("review"));
		assertEquals("startScene", activity.currentScene);
		assertFalse(Steps.preferences().getBoolean("feedbackShown", false));
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity = starDialog();
		Steps.tap(activity, 60, 475);
		RunApp.advance(700);
		assertTrue(Steps.texts(activity).contains("\"to us by email:\""));
		Steps.tap(activity, 240, 463);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The address is the exact string the copy tap puts on the clipboard, and the toast
		// confirms the copy.
		assertEquals("contact@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
		Steps.tap(activity, 443, 292);
		assertFalse("X closes", Steps.texts(activity).contains("email"));
		assertTrue("closed after a rating counts as rated", Steps.preferences().getBoolean("feedbackShown", false));

		activity = starDialog();
		Steps.tap(activity, 416, 475);
		RunApp.advance(700);
		Steps.tap(activity, 410, 475);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Rating through the store opens this exact URL, marks the game rated and brings back the
		// menu with its banner.
		assertEquals("https://play.google.com/store/apps/details?id=com.privanex.magicwand", store.getDataString());
		assertTrue(Steps.preferences().getBoolean("feedbackShown", false));
		assertEquals("startScene", activity.currentScene);
		assertTrue(Steps.bannerShown(activity));
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void aTouchOnTheStripsRightEdgeLightsFiveStars() throws Exception {
		// One pixel a scene unit, so the touch lands on the strip's last unit, x = 440.
		MainActivity activity = starDialog();
		Steps.tap(activity, 460, 475);
		// The loop keeps the last RatingDialog among menuScene's children; if there is none,
		// dialog stays null and field() fails on it.
		Entity dialog = null;
		for (int i = 0; i < activity.menuScene.getChildCount(); i++) {
			if (activity.menuScene.getChildByIndex(i) instanceof RatingDialog) dialog = activity.menuScene.getChildByIndex(i);
		}
		Sprite[] stars = (Sprite[]) field(dialog, "ratingStars");
		// Both colours go through WandScenes.rgb, so the assertion compares them in the same form.
		assertEquals(WandScenes.rgb((Color) field(dialog, "ratingColor5")), WandScenes.rgb(stars[4].getColor()));
		assertEquals(5, field(dialog, "selectedRating"));
	}

	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField searches only the owner's own class and not its superclasses, and it
		// throws NoSuchFieldException for a missing name.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void thePromptWaitsOutItsCooldownAndSkipsARatedOrOfflineStart() throws Exception {
		// A stored cooldown of 1 skips the prompt and counts down to 0; the default of -5 tells a
		// missing key apart from a stored value.
		ActivityController<MainActivity> controller = Steps.launch(1, 1);
		assertEquals("startScene", controller.get().currentScene);
		controller.pause().stop().destroy();
		assertEquals(0, Steps.preferences().getInt("alertShowen", -5));

		// When the game is already rated, the stored 0 stays 0 and the menu keeps its banner.
		Steps.preferences().edit().putBoolean("feedbackShown", true).commit();
		controller = Steps.launch(1, 0);
		assertEquals("rated", "startScene", controller.get().currentScene);
		assertTrue(Steps.bannerShown(controller.get()));
		controller.pause().stop().destroy();
		assertEquals(0, Steps.preferences().getInt("alertShowen", -5));

		Steps.preferences().edit().putBoolean("feedbackShown", false).commit();
		// Offline with cooldown 0 and not rated, the start skips the prompt and leaves -1 stored.
		Steps.offline();
		controller = Steps.launch(1, 0);
		assertEquals("offline", "startScene", controller.get().currentScene);
		controller.pause().stop().destroy();
		assertEquals(-1, Steps.preferences().getInt("alertShowen", -5));
	}
}
