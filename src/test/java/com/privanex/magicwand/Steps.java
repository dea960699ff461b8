package com.privanex.magicwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The steps the job tests share: a launch with stored settings, a tap, what the user sees. */
final class Steps {
	private Steps() {
	}

	/** The activity's preferences, also before a launch. */
	static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
	}

	/** A launch after an earlier run that stored the consent choice and the prompt cooldown. */
	static ActivityController<MainActivity> launch(int consentMode, int cooldown) throws InterruptedException {
		preferences().edit().putInt("consentMode", consentMode).putInt("alertShowen", cooldown).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		RunApp.advance(3100);
		return controller;
	}

	/** The menu of a returning player who gave consent, with no rating prompt due. */
	static MainActivity menu() throws InterruptedException {
		return launch(1, 2).get();
	}

	static void tap(MainActivity activity, float x, float y) throws InterruptedException {
		RunApp.touch(activity, MotionEvent.ACTION_DOWN, x, y);
		RunApp.advance(50);
		RunApp.touch(activity, MotionEvent.ACTION_UP, x, y);
		RunApp.advance(100);
	}

	/** Drags the key of a wand scene onto the lock: the pause scene. */
	static void unlock(MainActivity activity) throws InterruptedException {
		RunApp.touch(activity, MotionEvent.ACTION_DOWN, 40, 770);
		RunApp.touch(activity, MotionEvent.ACTION_MOVE, 40, 410);
		RunApp.touch(activity, MotionEvent.ACTION_UP, 40, 410);
		RunApp.advance(50);
	}

	static void assertScene(MainActivity activity, Scene scene, String name) {
		assertSame(scene, activity.getEngine().getScene());
		assertEquals(name, activity.currentScene);
	}

	static boolean bannerShown(MainActivity activity) {
		return activity.topAdView.getVisibility() == View.VISIBLE;
	}

	static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}
}
