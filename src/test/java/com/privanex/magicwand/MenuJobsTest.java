/*
 * Drives MainActivity under Robolectric through the menu's jobs. Steps taps fixed screen points
 * and checks both the engine's scene and the activity's currentScene name. The tests cover PLAY
 * with its loading bar and full-screen ad, the wand choice and the pause scene, the social, rate,
 * share and privacy icons, the analytics events of the app icons, and the cleanup when the app
 * goes to the background. Started intents come from the shadow activity's queue, and dialogs come
 * from RunApp.dialog.
 */
package com.privanex.magicwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.camera2.CameraManager;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The menu's jobs: PLAY and the wand choice, the pause scene, the icons, Back, backgrounding. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	@Test
	public void playShowsTheLoadingBarAndAFullScreenAdThenTheWandChoice() throws Exception {
		MainActivity activity = Steps.menu();
		// The ad is read before the tap, so it can still be checked once the scene has changed.
		A0.a_2 ad = activity.rewardedAd;
		Steps.tap(activity, 240, 409);
		Steps.assertScene(activity, activity.loadingScene, "loadingInGameScene");
		// The expected text includes its surrounding quotes, as texts reports them.
		assertTrue(Steps.texts(activity).contains("\"LOADING...\""));
		// The banner is hidden during loading and comes back on the wand choice after 1000 ms.
		assertFalse(Steps.bannerShown(activity));
		RunApp.advance(1000);
		assertTrue("the full-screen ad showed", ad.isShown());
		Steps.assertScene(activity, activity.optionsScene, "optionsScene");
		assertTrue(Steps.bannerShown(activity));
	}

	@Test
	public void aWandTileOpensItsSceneWithTheBannerHidden() throws Exception {
		MainActivity activity = Steps.menu();
		Steps.play(activity);
		// (240, 250) picks the first wand, gameScenes[0].
		Steps.tap(activity, 240, 250);
		Steps.assertScene(activity, activity.gameScenes[0], "gameScene");
		assertFalse(Steps.bannerShown(activity));
		// Unlock opens the pause scene, (240, 539) goes to the menu, PLAY reaches the wand choice
		// without an ad inside the interval, and (240, 580) picks the second wand.
		Steps.unlock(activity);
		Steps.tap(activity, 240, 539);
		Steps.tap(activity, 240, 409);
		Steps.tap(activity, 240, 580);
		Steps.assertScene(activity, activity.gameScenes[1], "gameScene");
		assertFalse(Steps.bannerShown(activity));
	}

	@Test
	public void backOrTheBackSpriteLeavesTheWandChoiceForTheMenu() throws Exception {
		MainActivity activity = Steps.menu();
		Steps.play(activity);
		// Back and the back sprite at (40, 770) both lead to the menu and bring the banner back.
		activity.onBackPressed();
		Steps.assertScene(activity, activity.menuScene, "startScene");
		Steps.tap(activity, 240, 409);
		Steps.assertScene(activity, activity.optionsScene, "optionsScene");
		Steps.tap(activity, 40, 770);
		Steps.assertScene(activity, activity.menuScene, "startScene");
		assertTrue(Steps.bannerShown(activity));
	}

	@Test
	public void thePauseSceneReturnsToTheWandOrToTheMenuWhereTheFourthVisitAsksForARating() throws Exception {
		MainActivity activity = Steps.menu();
		Steps.play(activity);
		// (240, 580) opens the second wand, and unlocking it brings up the pause scene.
		Steps.tap(activity, 240, 580);
		Steps.unlock(activity);
		Steps.assertScene(activity, activity.pauseScene, "continueScene");
		// (240, 299) resumes the same wand.
		Steps.tap(activity, 240, 299);
		Steps.assertScene(activity, activity.gameScenes[1], "gameScene");
		Steps.unlock(activity);
		// Back inside the wand stays put.
		activity.onBackPressed();
		Steps.assertScene(activity, activity.gameScenes[1], "gameScene");
		// Each visit leaves the pause scene for the menu through (240, 539), and visits 2 to 4
		// first reach the wand again through PLAY and the second tile. Visits 1 to 3 land on the
		// plain menu, and the fourth opens the rating dialog.
		for (int visit = 1; visit <= 4; visit++) {
			if (visit > 1) {
				Steps.tap(activity, 240, 409);
				Steps.tap(activity, 240, 580);
			}
			Steps.unlock(activity);
			Steps.tap(activity, 240, 539);
			assertEquals(visit < 4 ? "startScene" : "alertDialogScene", activity.currentScene);
		}
		Steps.assertScene(activity, activity.menuScene, "alertDialogScene");
		// 400 ms lets the dialog's text appear.
		RunApp.advance(400);
		assertTrue(Steps.texts(activity).contains("\"How much do you\""));
	}

	@Test
	public void socialIconsOpenTheirPages() throws Exception {
		MainActivity activity = Steps.menu();
		// Without the social app installed, the first icon opens the web page, and (186, 665)
		// opens the other page through ACTION_VIEW.
		Steps.tap(activity, 131, 665);
		assertEquals("https://www.facebook.com/pages/ExampleStudio/1000000000000000",
				shadowOf(activity).getNextStartedActivity().getDataString());
		Steps.tap(activity, 186, 665);
		Intent instagram = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, instagram.getAction());
		assertEquals("http://instagram.com/examplestudio", instagram.getDataString());

		// Once the social app's package is installed, the same icon opens a deep link that carries
		// the page in its href parameter.
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		facebook.versionCode = 3002850;
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		Steps.tap(activity, 131, 665);
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("fb://facewebmodal/f?href="));
	}

	@Test
	public void rateIconOpensTheStoreAndShareIconSharesTheLink() throws Exception {
		MainActivity activity = Steps.menu();
		String store = "https://play.google.com/store/apps/details?id=com.privanex.magicwand";
		// Rate opens the store page and records feedbackShown; share wraps an ACTION_SEND of the
		// same link in a chooser.
		Steps.tap(activity, 241, 665);
		assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(Steps.preferences().getBoolean("feedbackShown", false));
		Steps.tap(activity, 296, 665);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void privacySettingsShowTheStatusAndChangeTheConsent() throws Exception {
		MainActivity activity = Steps.menu();
		// (351, 665) opens the privacy dialog, which states the current consent.
		Steps.tap(activity, 351, 665);
		assertEquals("Privacy settings", shadowOf(RunApp.dialog()).getTitle());
		assertTrue(Steps.dialogText().contains("you have given your consent"));
		Steps.click("Privacy Policy");
		assertEquals(activity.getString(R.string.privacy_url), shadowOf(activity).getNextStartedActivity().getDataString());
		Steps.click("EULA");
		assertEquals(activity.getString(R.string.google_play_store_url), shadowOf(activity).getNextStartedActivity().getDataString());
		// Withdraw asks for confirmation, and confirming sets consentMode 2.
		Steps.click("Withdraw");
		assertEquals(activity.getString(R.string.warning), shadowOf(RunApp.dialog()).getTitle());
		RunApp.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		RunApp.advance(100);
		assertEquals(2, Steps.preferences().getInt("consentMode", 0));

		Steps.tap(activity, 351, 665);
		assertTrue(Steps.dialogText().contains("you have not given your consent"));
		// Give Consent opens a second dialog; confirming it sets consentMode 1, closes every
		// dialog and returns to the menu with its banner.
		Steps.click("Give Consent");
		assertEquals(activity.getString(R.string.tdTitle), shadowOf(RunApp.dialog()).getTitle());
		RunApp.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		RunApp.advance(100);
		assertEquals(1, Steps.preferences().getInt("consentMode", 0));
		assertNull(RunApp.dialog());
		Steps.assertScene(activity, activity.menuScene, "startScene");
		assertTrue(Steps.bannerShown(activity));
	}

	@Test
	public void moreGamesAndTheAppIconsLogTheirEvents() throws Exception {
		MainActivity activity = Steps.menu();
		int before = activity.analytics.getLoggedEvents().size();
		Steps.tap(activity, 240, 569);
		// Taps x = 29, 82, … 453, nine icons 53 px apart along y 769; together with the more
		// button that makes the 10 events.
		for (int x = 29; x < 480; x += 53) {
			Steps.tap(activity, x, 769);
		}
		List<FirebaseAnalytics.Event> events = activity.analytics.getLoggedEvents();
		assertEquals(before + 10, events.size());
		assertEquals("more_button_clicked", events.get(before).name);
		// The value parameter carries the button mode, 0 here.
		assertEquals("morebuttonmode_=_0", events.get(before).params.getString("value"));
		for (FirebaseAnalytics.Event event : events.subList(before + 1, events.size())) {
			assertEquals("direct_button_clicked", event.name);
			assertEquals("directbuttonmode_=_0", event.params.getString("value"));
		}
	}

	@Test
	public void goingToTheBackgroundMidEffectTurnsTheTorchOffAndStopsTheEffect() throws Exception {
		// The torch camera is set up before the launch, so the strobe can be read on camera "0".
		CameraManager cameras = WandScenes.torchCamera();
		ActivityController<MainActivity> controller = Steps.launch(1, 2);
		MainActivity activity = controller.get();
		Steps.play(activity);
		Steps.tap(activity, 240, 250);
		RunApp.touch(activity, MotionEvent.ACTION_DOWN, 240, 300);
		// Polls in 10 ms steps for up to 300 ms, since the strobe switches the torch on and off.
		for (int ms = 0; ms < 300 && !shadowOf(cameras).getTorchMode("0"); ms += 10) {
			RunApp.advance(10);
		}
		assertTrue("the torch strobes while held", shadowOf(cameras).getTorchMode("0"));
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		GameScene wand = (GameScene) activity.gameScenes[0];
		assertTrue(wand.chainSpriteA.isVisible());

		// The pause alone turns off the torch and the vibration and hides the effect.
		controller.pause();
		assertFalse(shadowOf(cameras).getTorchMode("0"));
		assertFalse(shadowOf(vibrator).isVibrating());
		assertFalse(wand.chainSpriteA.isVisible());
		controller.stop().destroy();
		assertEquals("the settings were saved", 1, Steps.preferences().getInt("alertShowen", 0));
	}
}
