/*
 * These tests cover the start of the app. On a first run, a consent dialog opens over the loading
 * ResourceScene; accepting stores consentMode 1, declining stores 2, and either way the menu
 * follows with its choice text stored. A device marked as needing the consent form gets a dialog
 * titled "Consent" instead. A returning launch with a stored choice goes through the splash to the
 * menu and its banner without asking again.
 */
package com.privanex.magicwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start jobs: consent on the first run, then the menu; a relaunch goes straight to the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstRunAsksForConsentThenShowsTheMenu() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Three seconds of clock and real time let the loading scene reach the point where the
		// consent dialog opens.
		RunApp.advance(3000);
		AlertDialog consent = RunApp.dialog();
		assertNotNull("the first run asks for consent", consent);
		assertTrue(controller.get().getEngine().getScene() instanceof loading.ResourceScene);

		consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		RunApp.advance(4000);
		MainActivity activity = controller.get();
		// Activity.getPreferences names its file after the activity's class, so it reads the same
		// store as Steps.preferences().
		SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
		assertEquals(1, preferences.getInt("consentMode", 0));
		assertTrue(preferences.getString("consentResult", "").contains("Chosen_option: I accept"));
		assertTrue(activity.getEngine().getScene() instanceof MenuScene);
		assertEquals("startScene", activity.currentScene);
	}

	@Test
	public void firstRunDeclineStoresTheNonPersonalisedChoice() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		RunApp.advance(1500);
		AlertDialog consent = RunApp.dialog();
		// The first-run dialog ignores Back, so the choice can only be made through its lines or
		// buttons.
		consent.onBackPressed();
		assertTrue("Back does not close the first-run dialog", consent.isShowing());
		Steps.click("decline");
		assertFalse(consent.isShowing());
		RunApp.advance(1400);
		MainActivity activity = controller.get();
		assertEquals(2, Steps.preferences().getInt("consentMode", 0));
		assertTrue(Steps.preferences().getString("consentResult", "")
				.contains("Chosen_option: " + activity.getString(R.string.i_decline)));
		Steps.assertScene(activity, activity.menuScene, "startScene");
	}

	@Test
	public void aDeviceThatNeedsTheConsentFormSettlesConsentThere() throws Exception {
		// Writing status 2 into consent_record before the launch makes this device need the
		// consent form.
		RuntimeEnvironment.getApplication().getSharedPreferences("consent_record", Context.MODE_PRIVATE)
				.edit().putInt("status", 2).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		RunApp.advance(1500);
		assertEquals("Consent", shadowOf(RunApp.dialog()).getTitle());
		RunApp.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		RunApp.advance(1500);
		MainActivity activity = controller.get();
		assertEquals(1, Steps.preferences().getInt("consentMode", 0));
		Steps.assertScene(activity, activity.menuScene, "startScene");
	}

	@Test
	public void returningLaunchShowsTheSplashThenTheMenuWithItsBanner() throws Exception {
		// Storing consentMode 2 skips the consent dialog, and a cooldown of 1 keeps the rating
		// prompt from opening.
		Steps.preferences().edit().putInt("consentMode", 2).putInt("alertShowen", 1).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		RunApp.advance(400);
		// splash() runs the main looper's clock on without waiting real time, so the scene can
		// still be checked between the two parts.
		Steps.splash(500);
		MainActivity activity = controller.get();
		assertTrue(activity.getEngine().getScene() instanceof loading.ResourceScene);
		Steps.splash(2200);
		assertNull("no consent dialog", RunApp.dialog());
		Steps.assertScene(activity, activity.menuScene, "startScene");
		assertTrue(Steps.bannerShown(activity));
	}
}
