package com.privanex.magicwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.a_2;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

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
		RunApp.advance(400);
		splash(2700);
		return controller;
	}

	/**
	 * The rest of the splash of a returning launch: its threads are done after 400 ms, so the
	 * engine's clock runs on to the start timer without waiting real time.
	 */
	static void splash(long ms) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		RunApp.advance(20);
	}

	/**
	 * A launch whose remote config fetch brings the given values (key, value, ...) on top of
	 * show_banner_for_children = true: they are handed to the stand-in once the game has given it
	 * its defaults, and the game's fetch listener applies them.
	 */
	static ActivityController<MainActivity> launchFetching(int consentMode, int cooldown, Object... values)
			throws InterruptedException {
		a_2 config = a_2.f();
		config.i(new HashMap<String, Object>());
		preferences().edit().putInt("consentMode", consentMode).putInt("alertShowen", cooldown).commit();
		long start = SystemClock.uptimeMillis();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		while (config.h("show_banner_for_children").isEmpty()) {
			RunApp.advance(10);
		}
		Map<String, Object> fetched = new HashMap<>();
		fetched.put("show_banner_for_children", true);
		for (int i = 0; i < values.length; i += 2) {
			fetched.put((String) values[i], values[i + 1]);
		}
		config.i(fetched);
		config.d().addListener(new ConfigFetchListener(new ConfigLoaderThread(controller.get())));
		RunApp.advance(200);
		splash(3100 - (SystemClock.uptimeMillis() - start));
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

	/** PLAY, then the wand choice once the first full-screen ad is over. */
	static void play(MainActivity activity) throws InterruptedException {
		tap(activity, 240, 409);
		RunApp.advance(1000);
	}

	/** The texts shown in the engine's scene, each in quotes. */
	static String texts(MainActivity activity) {
		StringBuilder out = new StringBuilder();
		RunApp.texts(activity.getEngine().getScene(), out);
		return out.toString();
	}

	/** The open dialog's lines, one text. */
	static String dialogText() {
		StringBuilder out = new StringBuilder();
		for (TextView line : RunApp.lines(shadowOf(RunApp.dialog()).getView())) {
			out.append(line.getText()).append('\n');
		}
		return out.toString();
	}

	/** Taps the open dialog's line that contains the words. */
	static void click(String words) throws InterruptedException {
		for (TextView line : RunApp.lines(shadowOf(RunApp.dialog()).getView())) {
			if (line.getText().toString().contains(words)) {
				line.performClick();
				break;
			}
		}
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
