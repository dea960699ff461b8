package com.privanex.magicwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start job: consent on the first run, then the menu; a relaunch goes straight to the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstRunAsksForConsentAndARelaunchGoesStraightToTheMenu() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		RunApp.advance(3000);
		AlertDialog consent = RunApp.dialog();
		assertNotNull("the first run asks for consent", consent);
		assertTrue(controller.get().getEngine().getScene() instanceof loading.ResourceScene);

		consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		RunApp.advance(4000);
		MainActivity activity = controller.get();
		SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
		assertEquals(1, preferences.getInt("consentMode", 0));
		assertTrue(preferences.getString("consentResult", "").contains("Chosen_option: I accept"));
		assertTrue(activity.getEngine().getScene() instanceof MenuScene);
		assertEquals("startScene", activity.currentScene);

		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		RunApp.advance(4000);
		assertNull("no consent dialog on a relaunch", RunApp.dialog());
		assertTrue(controller.get().getEngine().getScene() instanceof MenuScene);
		assertEquals(1, controller.get().consentMode);
	}
}
