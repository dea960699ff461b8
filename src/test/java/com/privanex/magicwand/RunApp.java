package com.privanex.magicwand;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.storage.AppProperties;
import app.storage.FileStore;

import com.appbrain.internal.Sdk;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app: launches the real MainActivity in Robolectric, lets the engine's frames and the
 * game's own threads run with the clock, performs the steps of the system property "steps" and
 * prints after each what a user would see. Its name is no test's, so the suite leaves it out; the
 * README's start command runs it. Steps are separated by ";":
 *   wait S                            let S seconds pass
 *   tap X Y                           touch down and up at scene coordinates (the 480x800 camera)
 *   press X Y, move X Y, release X Y  the parts of a held or dragged touch
 *   back                              the back key
 *   button positive|negative|neutral  a button of the open dialog
 *   text WORDS                        tap the open dialog's line that contains WORDS
 *   restart                           close the activity and launch it again; preferences stay
 *   away S                            leave the app for S seconds and come back to it
 * The bundled SDK's config refresh finds no server, as offline, unless the system property "conf"
 * gives settings ("key=value,..."): then a loopback server of RunApp's own answers with them.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	/**
	 * Each round of advance sleeps and idles the looper for 10 ms, so advance(1000) makes 100
	 * rounds.
	 */
	static final long STEP_MS = 10;
	ActivityController<MainActivity> controller;
	int toasts;
	final Map<Sound, Integer> plays = new HashMap<>();
	boolean sdkShown;

	@Test
	public void run() throws Exception {
		if (System.getProperty("conf") != null) {
			List<Object> settings = new ArrayList<>();
			// Settings are split on ",", so a value cannot contain a comma.
			for (String setting : System.getProperty("conf").split(",")) {
				// The limit of 2 keeps any further "=" inside the value. A setting without "="
				// throws on pair[1].
				String[] pair = setting.split("=", 2);
				settings.add(1);
				settings.add(Sdk.msg(1, pair[0].trim(), 2, pair[1].trim()));
			}
			Sdk.Server server = new Sdk.Server();
			server.status = 200;
			server.response = Sdk.msg(settings.toArray());
		}
		// setup() runs create, start and resume, so a scene exists for the first printout.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		show("launch");
		// With no "steps" property set, the run only waits 5 seconds.
		for (String step : System.getProperty("steps", "wait 5").split(";")) {
			// Empty steps, such as one after a trailing ";", are skipped.
			if (!step.trim().isEmpty()) {
				perform(step.trim());
				show(step.trim());
			}
		}
	}

	/**
	 * Lets ms pass on the main looper's clock in small steps, giving the game's threads as much
	 * real time, so that their sleeps and posts keep in step with the engine's frames.
	 */
	static void advance(long ms) throws InterruptedException {
		// The loop rounds up to whole rounds: 15 ms runs two rounds, or 20 ms, and 0 runs none.
		for (long t = 0; t < ms; t += STEP_MS) {
			// The real sleep comes first, so the game's threads move on before the looper runs the
			// frames of the same 10 ms.
			Thread.sleep(STEP_MS);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
		}
	}

	/** Hands a touch at scene coordinates to the render view, in its pixels. */
	static void touch(MainActivity activity, int action, float x, float y) {
		// The render view must be a child of adFrame. Without one, view stays null and the touch
		// throws.
		ViewGroup frame = activity.findViewById(R.id.adFrame);
		View view = null;
		for (int i = 0; i < frame.getChildCount(); i++) {
			if (frame.getChildAt(i) instanceof RenderSurfaceView) {
				view = frame.getChildAt(i);
			}
		}
		// Before layout the view measures 0, and the coordinates then pass unscaled.
		if (view.getWidth() > 0 && view.getHeight() > 0) {
			// For example, a view 960 px wide over the 480-unit camera turns x 240 into 480.
			x = x * view.getWidth() / activity.getEngine().getCamera().getWidth();
			y = y * view.getHeight() / activity.getEngine().getCamera().getHeight();
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, with no meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The latest alert dialog, if it is open. */
	static AlertDialog dialog() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog counts as none, so callers get null.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	void perform(String step) throws Exception {
		String[] w = step.split("\\s+");
		MainActivity activity = controller.get();
		switch (w[0]) {
			case "wait":
				// Seconds may be fractional: "wait 0.5" gives 500 ms.
				advance((long) (Float.parseFloat(w[1]) * 1000));
				return;
			case "tap":
				touch(activity, MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				// 50 ms between down and up lets frames run while the finger is held.
				advance(50);
				touch(activity, MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "press":
			case "move":
			case "release":
				int action = w[0].equals("press") ? MotionEvent.ACTION_DOWN
						: w[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
				touch(activity, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "back":
				activity.onBackPressed();
				break;
			case "button":
				int which = w[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE
						: w[1].equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
				dialog().getButton(which).performClick();
				break;
			case "text":
				// This drops the word "text" and keeps the spaces inside WORDS. Only the first
				// matching line is clicked.
				String words = step.substring(4).trim();
				for (TextView line : lines(shadowOf(dialog()).getView())) {
					if (line.getText().toString().contains(words)) {
						line.performClick();
						break;
					}
				}
				break;
			case "restart":
				controller.pause().stop().destroy();
				// A dialog goes with the activity that showed it.
				ShadowAlertDialog.reset();
				controller = Robolectric.buildActivity(MainActivity.class).setup();
				break;
			case "away":
				// Away pauses and stops the same activity without destroying it, then restarts it.
				controller.pause().stop();
				advance((long) (Float.parseFloat(w[1]) * 1000));
				controller.restart().resume();
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
		}
		// Every step except wait gets 100 ms, so that its effects show in the printout.
		advance(100);
	}

	/** The text views in a view tree, in order. */
	static List<TextView> lines(View view) {
		List<TextView> found = new ArrayList<>();
		if (view instanceof TextView) {
			found.add((TextView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(lines(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	static boolean seen(Entity entity) {
		for (Entity e = entity; e != null; e = e.getParent()) {
			// An entity counts as seen only if it and every ancestor are visible with alpha above
			// 0.
			if (!e.isVisible() || e.getAlpha() <= 0f) {
				return false;
			}
		}
		return true;
	}

	/** Where the entity shows, in scene coordinates: its centre, then its width and height. */
	static String place(Entity e) {
		float[] a = e.convertLocalToSceneCoordinates(0f, 0f);
		float[] b = e.convertLocalToSceneCoordinates(e.getWidth(), e.getHeight());
		// The centre is taken from two corners, for example (10,20) and (110,70), which give
		// centre 60,45 and size 100x50. The abs keeps the size positive when the corners come out
		// reversed.
		return String.format(" centre %.0f,%.0f size %.0fx%.0f", (a[0] + b[0]) / 2, (a[1] + b[1]) / 2,
				Math.abs(b[0] - a[0]), Math.abs(b[1] - a[1]));
	}

	static void texts(Entity entity, StringBuilder out) {
		// A hidden or transparent entity hides its whole subtree.
		if (!entity.isVisible() || entity.getAlpha() <= 0f) {
			return;
		}
		if (entity instanceof Text) {
			out.append("  \"").append(((Text) entity).getText()).append('"').append(place(entity)).append('\n');
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			texts(entity.getChildByIndex(i), out);
		}
	}

	/** Counts the visible entities that take no touch, by class: the effects and decorations. */
	static void shown(Entity entity, Scene scene, Map<String, Integer> out) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChildByIndex(i);
			if (seen(child)) {
				// Texts and touch areas are listed elsewhere, so only the rest is counted. The
				// recursion only descends into children that are seen.
				if (!(child instanceof Text) && !scene.getTouchAreas().contains(child)) {
					out.merge(child.getClass().getSimpleName(), 1, Integer::sum);
				}
				shown(child, scene, out);
			}
		}
	}

	/** The music playing and the sounds played since the last step, from the scene's and the activity's fields. */
	void audio(Object owner, StringBuilder out) throws IllegalAccessException {
		for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				f.setAccessible(true);
				// Of the array fields, only Sound[] is read. Other arrays contribute nothing.
				Object value = f.getType().isArray() ? null : f.get(owner);
				Object[] values = f.getType() == Sound[].class ? (Object[]) f.get(owner) : new Object[] {value};
				for (Object v : values == null ? new Object[0] : values) {
					if (v instanceof Music && ((Music) v).isPlaying()) {
						out.append(" music playing: ").append(((Music) v).getAssetPath()).append('\n');
					} else if (v instanceof Sound) {
						int count = ((Sound) v).getPlayCount();
						// A sound is reported only when its play count has risen since the last
						// step. The first time a sound is met, any count above 0 reports it.
						if (count > plays.getOrDefault(v, 0)) {
							out.append(" sound played: ").append(((Sound) v).getAssetPath()).append('\n');
						}
						plays.put((Sound) v, count);
					}
				}
			}
		}
	}

	void show(String step) throws IllegalAccessException {
		MainActivity activity = controller.get();
		StringBuilder out = new StringBuilder("\n== ").append(step).append('\n');
		Scene scene = activity.getEngine().getScene();
		if (scene != null) {
			Color bg = scene.getBackground().getColor();
			out.append(String.format("scene: %s (currentScene=%s), background %.1f,%.1f,%.1f%n",
					scene.getClass().getSimpleName(), activity.currentScene, bg.getRed(), bg.getGreen(), bg.getBlue()));
			out.append(" texts:\n");
			texts(scene, out);
			out.append(" touchables:\n");
			for (ITouchArea area : scene.getTouchAreas()) {
				if (area instanceof Entity && seen((Entity) area)) {
					out.append("  ").append(area.getClass().getSimpleName());
					if (area instanceof Text) {
						out.append(" \"").append(((Text) area).getText()).append('"');
					}
					out.append(place((Entity) area)).append('\n');
				}
			}
		}
		if (scene != null) {
			Map<String, Integer> effects = new TreeMap<>();
			shown(scene, scene, effects);
			out.append(" shown: ").append(effects).append('\n');
			audio(scene, out);
		}
		audio(activity, out);
		if (activity.vibrator != null && shadowOf(activity.vibrator).isVibrating()) {
			out.append(" vibrating\n");
		}
		ViewGroup frame = activity.findViewById(R.id.adFrame);
		for (int i = 0; frame != null && i < frame.getChildCount(); i++) {
			View view = frame.getChildAt(i);
			if (!(view instanceof RenderSurfaceView) && view.getVisibility() == View.VISIBLE) {
				out.append(" view over the game: ").append(view.getClass().getName()).append(' ');
				for (TextView line : lines(view)) {
					out.append('"').append(line.getText()).append('"');
				}
				out.append('\n');
			}
		}
		AlertDialog dialog = dialog();
		if (dialog != null) {
			out.append(" dialog: \"").append(shadowOf(dialog).getTitle()).append("\"\n");
			if (shadowOf(dialog).getMessage() != null) {
				out.append("  \"").append(shadowOf(dialog).getMessage()).append("\"\n");
			}
			for (TextView line : lines(shadowOf(dialog).getView())) {
				out.append("  \"").append(line.getText().toString().trim()).append("\"\n");
			}
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				if (dialog.getButton(which) != null && dialog.getButton(which).getText().length() > 0) {
					out.append("  [").append(dialog.getButton(which).getText()).append("]\n");
				}
			}
		}
		FileStore sdk = FileStore.open(activity, "ab_sdk");
		// Printed once, the first time first_start is stored as nonzero.
		if (!sdkShown && sdk.getLong("first_start", 0) != 0) {
			sdkShown = true;
			out.append(String.format(" bundled SDK started: package %s, install time %d (stored installed-since %d), first_start %d%n",
					AppProperties.get().getPackageName(), AppProperties.get().getInstallTime(),
					sdk.getLong("installed-since", 0), sdk.getLong("first_start", 0)));
		}
		// The toast count makes each step report only a new toast, and only the latest one even if
		// several were shown.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.append(" toast: \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
		}
		// Every started intent is drained here, so each one is printed once.
		for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
				intent = shadowOf(activity).getNextStartedActivity()) {
			Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			out.append(" started: ").append(intent.getAction() != null ? intent.getAction()
					: intent.getComponent().getShortClassName() + " " + intent.getExtras()).append(' ').append(intent.getData() == null ? "" : intent.getData())
					.append(inner == null ? "" : inner.getAction() + " \"" + inner.getStringExtra(Intent.EXTRA_TEXT) + "\"").append('\n');
		}
		if (activity.isFinishing()) {
			out.append(" the activity is finishing: the app closes\n");
		}
		System.out.print(out);
	}
}
