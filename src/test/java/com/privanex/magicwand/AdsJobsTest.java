/*
 * Runs MainActivity under Robolectric to check its ads: the bundled SDK's first conf request and
 * its comeback interstitial, the ad request extras and the Unity banner fallback for each consent
 * mode, the 15-second spacing of full-screen ads, and what Back does on the menu, under the star
 * dialog and while loading. Steps, RunApp and Sdk drive the launches, taps at screen coordinates,
 * clock advances and scene checks.
 */
package com.privanex.magicwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import app.storage.AppProperties;
import app.storage.FileStore;
import app.storage.TaskRunner;

import com.appbrain.AppBrainActivity;
import com.appbrain.internal.Sdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.BannerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Ads and the rules around them: consent, the ad interval, the exit promo, the Back key. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

	@Test
	public void consentStartsTheBundledSdkWhoseServerSettingsBringAComebackInterstitial() throws Exception {
		// Started before the launch so the SDK's conf request reaches it.
		Sdk.Server server = new Sdk.Server();
		server.status = 200;
		// One remote config entry, which the comeback interstitial checked at the end depends on.
		server.response = Sdk.msg(1, Sdk.msg(1, "usrcmbtr_conf", 2, "2"));
		ActivityController<MainActivity> controller = Steps.launch(1, 2);
		Sdk.settle();
		FileStore store = TaskRunner.getInstance().getStore();
		assertEquals("/api/pb?action=conf", server.paths.poll());
		assertEquals(controller.get().getPackageName(), AppProperties.get().getPackageName());
		// The install time the SDK reports is the value it stored under installed-since.
		assertEquals(store.getLong("installed-since", 0), AppProperties.get().getInstallTime());
		assertTrue(store.getLong("first_start", 0) > 0);

		// Away for 6 s: the stamp of the pause is moved back, as the SDK reads the wall clock.
		controller.pause().stop();
		Sdk.settle();
		store.edit().putLong("usrcmbtr_timestamp", store.getLong("usrcmbtr_timestamp", 0) - 6000).commit();
		controller.restart().resume();
		Sdk.settle();
		// The interstitial opens as a started activity, and its src extra names the event that
		// triggered it.
		Intent shown = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(AppBrainActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals("USER_COMEBACK_INTERSTITIAL_EVENT", shown.getStringExtra("src"));
		server.stop();
	}

	@Test
	public void adRequestsAndUnityConsentFlagsFollowTheConsentMode() throws Exception {
		for (int mode = 1; mode <= 3; mode++) {
			// Each round clears the preferences and sets only the consent mode under test and
			// alertShowen.
			Steps.preferences().edit().clear().putInt("consentMode", mode).putInt("alertShowen", 2).commit();
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
			// Advances 400 ms so both ad requests exist before their extras are read.
			RunApp.advance(400);
			MainActivity activity = controller.get();
			// The banner and the rewarded ad must carry identical extras.
			for (Bundle extras : new Bundle[] {activity.topAdView.getAdRequest().getExtras(),
					activity.rewardedAd.getAdRequest().getExtras()}) {
				assertEquals("G", extras.getString("max_ad_content_rating"));
				// Mode 1 leaves npa absent and rdp 0; modes 2 and 3 set npa to "1" and rdp to 1;
				// only mode 3 sets the under-age flag.
				assertEquals(mode > 1 ? "1" : null, extras.getString("npa"));
				assertEquals(mode > 1 ? 1 : 0, extras.getInt("rdp"));
				assertEquals(mode == 3, extras.getBoolean("tag_for_under_age_of_consent"));
			}
			// Only mode 3 marks the request configuration as child-directed.
			assertEquals(mode == 3, x0.U0_2.d().getRequestConfiguration().isChildDirected());

			// The banner fails to load: Unity's banner takes its place, with the consent flags set first.
			new InterstitialAdListener(activity).f(new q0.j_2());
			RunApp.advance(100);
			boolean unityBanner = false;
			ViewGroup frame = activity.findViewById(R.id.adFrame);
			for (int i = 0; i < frame.getChildCount(); i++) {
				unityBanner |= frame.getChildAt(i) instanceof BannerView;
			}
			assertEquals("Unity serves consent modes 1 and 2 only", mode < 3, unityBanner);
			if (mode < 3) {
				// Both Unity flags are true only in mode 1, so in mode 2 they are committed as
				// false.
				assertEquals(mode == 1, MetaData.getCommitted("gdpr.consent"));
				assertEquals(mode == 1, MetaData.getCommitted("privacy.consent"));
			}
			// Destroys the activity so the next round starts from a new one.
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void aFullScreenAdComesAtMostEvery15SecondsAndOnlyOnline() throws Exception {
		MainActivity activity = Steps.menu();
		Steps.play(activity);
		// Back from the wand choice returns to the menu, where PLAY sits at (240, 409).
		activity.onBackPressed();
		// A second PLAY within 15 s of the first ad skips the loading scene and opens the wand
		// choice at once.
		Steps.tap(activity, 240, 409);
		Steps.assertScene(activity, activity.optionsScene, "optionsScene");

		// The game times the interval on the wall clock, which a test cannot advance: the last ad
		// is moved 15 s back instead.
		activity.onBackPressed();
		activity.lastShownTime -= 15000;
		Steps.tap(activity, 240, 409);
		// Now that the interval has passed, PLAY goes through the loading scene and 1000 ms later
		// reaches the wand choice.
		Steps.assertScene(activity, activity.loadingScene, "loadingInGameScene");
		RunApp.advance(1000);
		Steps.assertScene(activity, activity.optionsScene, "optionsScene");

		activity.onBackPressed();
		activity.lastShownTime -= 15000;
		// Offline, a due ad is skipped and PLAY opens the wand choice directly.
		Steps.offline();
		Steps.tap(activity, 240, 409);
		Steps.assertScene(activity, activity.optionsScene, "optionsScene");
	}

	@Test
	public void backOnTheMenuClosesTheAppOrShowsTheExitPromoWhenRemoteConfigEnablesIt() throws Exception {
		ActivityController<MainActivity> controller = Steps.launch(1, 2);
		// Without the remote flag, Back on the menu finishes the activity.
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();

		// Before PLAY the scene to come is still the game scene: the promo shows all the same.
		MainActivity activity = Steps.launchFetching(1, 2, "show_ad_on_exit", true).get();
		activity.onBackPressed();
		Steps.assertScene(activity, activity.homeAdsScene, "promoScene");

		activity = Steps.launchFetching(1, 2, "show_ad_on_exit", true).get();
		// After PLAY the first Back only leaves the wand choice; the promo comes with the second
		// Back, on the menu.
		Steps.play(activity);
		activity.onBackPressed();
		Steps.assertScene(activity, activity.menuScene, "startScene");

		activity.onBackPressed();
		Steps.assertScene(activity, activity.homeAdsScene, "promoScene");
		assertFalse(activity.isFinishing());
		// The promo hides the banner and logs house_ad_impression as the latest analytics event.
		assertFalse("no banner over the promo", Steps.bannerShown(activity));
		List<FirebaseAnalytics.Event> events = activity.analytics.getLoggedEvents();
		assertEquals("house_ad_impression", events.get(events.size() - 1).name);
		// A second Back, on the promo, closes the app.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backIsIgnoredUnderTheStarDialogAndWhileLoadingAndAStrayTapDoesNothing() throws Exception {
		// Cleared preferences give a first run, on which the star dialog opens.
		Steps.preferences().edit().clear().commit();
		MainActivity activity = Steps.launch(1, 0).get();
		RunApp.advance(400);
		// Back under the dialog leaves both the scene and the activity as they were.
		activity.onBackPressed();
		Steps.assertScene(activity, activity.menuScene, "alertDialogScene");
		assertTrue(Steps.texts(activity).contains("\"How much do you\""));
		assertFalse(activity.isFinishing());
		// This tap falls on none of the dialog's buttons.
		Steps.tap(activity, 443, 292);

		// (240, 290) closes the dialog; nothing else opens and no activity starts.
		Steps.tap(activity, 240, 290);
		Steps.assertScene(activity, activity.menuScene, "startScene");
		assertNull(RunApp.dialog());
		assertNull(shadowOf(activity).getNextStartedActivity());

		Steps.tap(activity, 240, 409);
		// Back during loading is ignored; the wand choice still follows after 1000 ms.
		activity.onBackPressed();
		Steps.assertScene(activity, activity.loadingScene, "loadingInGameScene");
		assertFalse(activity.isFinishing());
		RunApp.advance(1000);
		Steps.assertScene(activity, activity.optionsScene, "optionsScene");
	}
}
