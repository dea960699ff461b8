package com.privanex.magicwand;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.util.color.Color;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Takes the app, as a first-run user would, to a wand's scene on a device with a torch and no
 * network (so PLAY skips the ad pre-roll), and reads what the device shows and plays.
 */
final class WandScenes {
	static final String CAMERA = "0";

	/** Gives the device a camera with a flash, its torch off. */
	static CameraManager torchCamera() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
		shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
		CameraManager cameras = app.getSystemService(CameraManager.class);
		shadowOf(cameras).addCamera(CAMERA, flash);
		cameras.setTorchMode(CAMERA, false);
		return cameras;
	}

	/** Launches, accepts the terms and waits for the menu. */
	static ActivityController<MainActivity> launch() throws Exception {
		torchCamera();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		until(() -> RunApp.dialog() != null);
		RunApp.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> controller.get().getEngine().getScene() instanceof MenuScene);
		return controller;
	}

	/** Closes the app and launches it again with its preferences; waits for the menu. */
	static ActivityController<MainActivity> relaunch(ActivityController<MainActivity> old) throws Exception {
		old.pause().stop().destroy();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		until(() -> controller.get().getEngine().getScene() instanceof MenuScene);
		return controller;
	}

	/** From the menu: PLAY, then the tile of wand 1 or 2. */
	static MainMenuScene toWand(MainActivity activity, int wand) throws Exception {
		tap(activity, 240, 409);
		tap(activity, 240, wand == 1 ? 250 : 580);
		return (MainMenuScene) activity.getEngine().getScene();
	}

	static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			RunApp.advance(100);
		}
	}

	static void press(MainActivity activity, float x, float y) {
		RunApp.touch(activity, MotionEvent.ACTION_DOWN, x, y);
	}

	static void release(MainActivity activity, float x, float y) {
		RunApp.touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	static void tap(MainActivity activity, float x, float y) throws Exception {
		press(activity, x, y);
		release(activity, x, y);
		RunApp.advance(30);
	}

	static boolean torch(MainActivity activity) {
		return shadowOf(activity.getSystemService(CameraManager.class)).getTorchMode(CAMERA);
	}

	static ShadowVibrator vibrator(MainActivity activity) {
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
	}

	/** The asset paths of the scene's music that is playing. */
	static Set<String> playing(Scene scene) throws Exception {
		Set<String> found = new TreeSet<>();
		for (Object value : values(scene)) {
			if (value instanceof Music && ((Music) value).isPlaying()) {
				found.add(((Music) value).getAssetPath());
			}
		}
		return found;
	}

	/** How often the scene's sounds whose asset path starts with the prefix were played. */
	static int plays(Scene scene, String prefix) throws Exception {
		int count = 0;
		for (Object value : values(scene)) {
			for (Object sound : value instanceof Sound[] ? (Object[]) value : new Object[] {value}) {
				if (sound instanceof Sound && ((Sound) sound).getAssetPath().startsWith(prefix)) {
					count += ((Sound) sound).getPlayCount();
				}
			}
		}
		return count;
	}

	private static List<Object> values(Scene scene) throws Exception {
		List<Object> values = new ArrayList<>();
		for (Class<?> kind = scene.getClass(); kind != Scene.class; kind = kind.getSuperclass()) {
			for (Field field : kind.getDeclaredFields()) {
				field.setAccessible(true);
				values.add(field.get(scene));
			}
		}
		return values;
	}

	static String rgb(Color color) {
		return String.format("%.1f %.1f %.1f", color.getRed(), color.getGreen(), color.getBlue());
	}

	/** How many children of exactly this class show in the scene. */
	static int shown(Scene scene, Class<?> kind) {
		int count = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChildByIndex(i);
			if (child.getClass() == kind && child.isVisible() && child.getAlpha() > 0f) {
				count++;
			}
		}
		return count;
	}
}
