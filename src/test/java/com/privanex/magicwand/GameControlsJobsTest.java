/*
 * Checks the wand scenes' controls by touching fixed screen points through WandScenes: the
 * vibration, flash and background toggles, the mode button, and the key-and-lock slider that
 * guards Back. Each toggle is checked in the open scene, in the second wand's scene and in the
 * activity's private preferences, and colours are compared as the strings that rgb returns.
 * Relaunches through WandScenes.relaunch show which settings survive a restart and which do not.
 */
package com.privanex.magicwand;

import static com.privanex.magicwand.WandScenes.playing;
import static com.privanex.magicwand.WandScenes.press;
import static com.privanex.magicwand.WandScenes.release;
import static com.privanex.magicwand.WandScenes.rgb;
import static com.privanex.magicwand.WandScenes.tap;
import static com.privanex.magicwand.WandScenes.torch;
import static com.privanex.magicwand.WandScenes.vibrator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The controls of the game scenes: the toggles, the mode button's wrap-around and the child lock. */
@RunWith(RobolectricTestRunner.class)
public class GameControlsJobsTest {
	/**
	 * Screen points of the play field, the mode button, the three toggles in the right column and
	 * the key at the bottom left.
	 */
	static final float FIELD_X = 240, FIELD_Y = 300, MODE_X = 450, MODE_Y = 710;
	static final float VIBRATION_Y = 590, FLASH_Y = 650, BACKGROUND_Y = 770, TOGGLE_X = 450, KEY_X = 40, KEY_Y = 770;
	/**
	 * Colours as rgb writes them: three components from 0 to 1, separated by spaces.
	 */
	static final String WHITE = "1.0 1.0 1.0", GREY = "0.5 0.5 0.5", BLACK = "0.0 0.0 0.0";

	/**
	 * The activity's own private preferences, where the toggles are stored.
	 */
	static SharedPreferences preferences(MainActivity activity) {
		return activity.getPreferences(Context.MODE_PRIVATE);
	}

	@Test
	public void theVibrationToggleGreysInBothWandsIsStoredAndSilencesTheBuzz() throws Exception {
		MainActivity activity = WandScenes.launch().get();
		GameScene scene = (GameScene) WandScenes.toWand(activity, 1);
		tap(activity, TOGGLE_X, VIBRATION_Y);
		assertEquals(GREY, rgb(scene.vibrationToggle.getColor()));
		// gameScenes[1] is the second wand; its toggle greys too, without that scene being opened.
		assertEquals(GREY, rgb(activity.gameScenes[1].vibrationToggle.getColor()));
		// The read's default is true, so false proves the toggle wrote the value.
		assertFalse(preferences(activity).getBoolean("vibrationEnabled", true));
		press(activity, FIELD_X, FIELD_Y);
		// The effect still plays with vibration off; only the buzz is missing.
		assertEquals(1, playing(scene).size());
		assertNull("no buzz while off", vibrator(activity).getPattern());
		release(activity, FIELD_X, FIELD_Y);

		tap(activity, TOGGLE_X, VIBRATION_Y);
		assertEquals(WHITE, rgb(scene.vibrationToggle.getColor()));
		// The default here is false, so true proves the toggle wrote the value back.
		assertTrue(preferences(activity).getBoolean("vibrationEnabled", false));
		press(activity, FIELD_X, FIELD_Y);
		assertTrue(vibrator(activity).isVibrating());
	}

	@Test
	public void theFlashToggleGreysInBothWandsIsStoredAndKeepsTheTorchOff() throws Exception {
		MainActivity activity = WandScenes.launch().get();
		GameScene scene = (GameScene) WandScenes.toWand(activity, 1);
		// Three taps move the mode from 0 to 3.
		for (int i = 0; i < 3; i++) {
			tap(activity, MODE_X, MODE_Y);
		}
		// Mode 3 keeps the torch on while held.
		tap(activity, TOGGLE_X, FLASH_Y);
		assertEquals(GREY, rgb(scene.flashToggle.getColor()));
		assertEquals(GREY, rgb(activity.gameScenes[1].flashToggle.getColor()));
		assertFalse(preferences(activity).getBoolean("flashEnabled", true));
		press(activity, FIELD_X, FIELD_Y);
		// 100 ms lets the effect start, so the orb is visible while the torch stays off.
		RunApp.advance(100);
		assertTrue(scene.orbSprite.isVisible());
		assertFalse("no torch while off", torch(activity));
		release(activity, FIELD_X, FIELD_Y);

		tap(activity, TOGGLE_X, FLASH_Y);
		assertEquals(WHITE, rgb(scene.flashToggle.getColor()));
		assertTrue(preferences(activity).getBoolean("flashEnabled", false));
		press(activity, FIELD_X, FIELD_Y);
		assertTrue(torch(activity));
	}

	@Test
	public void theBackgroundToggleTurnsBothWandsBlackAndARelaunchKeepsIt() throws Exception {
		ActivityController<MainActivity> controller = WandScenes.launch();
		MainActivity activity = controller.get();
		GameScene scene = (GameScene) WandScenes.toWand(activity, 1);
		// The background starts out white.
		assertEquals(WHITE, rgb(scene.getBackground().getColor()));
		tap(activity, TOGGLE_X, BACKGROUND_Y);
		assertEquals(BLACK, rgb(scene.getBackground().getColor()));
		// The toggle's own colour marks the state: 0.2 grey while the background is black, 0.8
		// grey once it is white again.
		assertEquals("0.2 0.2 0.2", rgb(scene.backgroundToggle.getColor()));
		assertEquals(BLACK, rgb(activity.gameScenes[1].getBackground().getColor()));
		// backgroundMode 1 means black; a missing write would return the default 0.
		assertEquals(1, preferences(activity).getInt("backgroundMode", 0));

		// After the relaunch the stored mode is read back, so the scene opens black.
		activity = WandScenes.relaunch(controller).get();
		scene = (GameScene) WandScenes.toWand(activity, 1);
		assertEquals(BLACK, rgb(scene.getBackground().getColor()));
		assertEquals("0.2 0.2 0.2", rgb(scene.backgroundToggle.getColor()));
		tap(activity, TOGGLE_X, BACKGROUND_Y);
		assertEquals(WHITE, rgb(scene.getBackground().getColor()));
		assertEquals("0.8 0.8 0.8", rgb(scene.backgroundToggle.getColor()));
		assertEquals(0, preferences(activity).getInt("backgroundMode", 1));
	}

	@Test
	public void backIsLockedAndOnlyTheKeyDraggedOntoTheLockOpensThePause() throws Exception {
		MainActivity activity = WandScenes.launch().get();
		MainMenuScene scene = WandScenes.toWand(activity, 2);
		// Back inside a wand scene does nothing: the same scene stays, and currentScene is still
		// gameScene.
		activity.onBackPressed();
		assertSame(scene, activity.getEngine().getScene());
		assertEquals("gameScene", activity.currentScene);

		// Short of the lock the key snaps back and the lock fades.
		press(activity, KEY_X, KEY_Y);
		// Pressing the key plays its sound once and shows the lock at full alpha.
		assertEquals(1, activity.keySound.getPlayCount());
		assertEquals(1f, scene.lockSprite.getAlpha(), 0f);
		RunApp.touch(activity, MotionEvent.ACTION_MOVE, KEY_X, 600);
		// The knob follows 30 px above the finger: a finger at 600 puts it at 570, just as the
		// key's 770 gives the rest position 740.
		assertEquals(570, scene.sliderKnob.getY(), 0f);
		release(activity, KEY_X, 600);
		assertEquals(740, scene.sliderKnob.getY(), 0f);
		// After 850 ms the lock and the glow have faded to 0, and the scene is unchanged.
		RunApp.advance(850);
		assertEquals(0f, scene.lockSprite.getAlpha(), 0f);
		assertEquals(0f, scene.glowSprite.getAlpha(), 0f);
		assertSame(scene, activity.getEngine().getScene());

		// Onto the lock it opens (its tile and another key sound), and letting go there pauses.
		press(activity, KEY_X, KEY_Y);
		// At y 410 the knob reaches the lock: tile 1 shows it open, and the key sound count
		// reaches 3 (the first press, this press, the opening).
		RunApp.touch(activity, MotionEvent.ACTION_MOVE, KEY_X, 410);
		assertEquals(1, scene.lockSprite.getCurrentTileIndex());
		assertEquals(3, activity.keySound.getPlayCount());
		release(activity, KEY_X, 410);
		// Letting go on the lock opens the pause scene, plays the unlock sound once and returns
		// the knob to 740.
		assertSame(activity.pauseScene, activity.getEngine().getScene());
		assertEquals("continueScene", activity.currentScene);
		assertEquals(1, activity.unlockSound.getPlayCount());
		assertEquals(740, scene.sliderKnob.getY(), 0f);
	}

	@Test
	public void backWhileAnEffectIsHeldChangesNothingAndTheReleaseStillStopsIt() throws Exception {
		MainActivity activity = WandScenes.launch().get();
		MainMenuScene scene = WandScenes.toWand(activity, 2);
		// The effect is held while Back is pressed, and it keeps running with its buzz.
		press(activity, FIELD_X, FIELD_Y);
		activity.onBackPressed();
		RunApp.advance(100);
		assertSame(scene, activity.getEngine().getScene());
		assertEquals("gameScene", activity.currentScene);
		assertEquals(1, playing(scene).size());
		assertTrue(vibrator(activity).isVibrating());
		release(activity, FIELD_X, FIELD_Y);
		// The release still stops everything: no effect, no buzz, no torch.
		assertTrue(playing(scene).isEmpty());
		assertFalse(vibrator(activity).isVibrating() || torch(activity));
	}

	@Test
	public void wandTwoWrapsAfterItsFifthModeAndARelaunchStartsAtModeZero() throws Exception {
		ActivityController<MainActivity> controller = WandScenes.launch();
		MainActivity activity = controller.get();
		GameScene2 scene = (GameScene2) WandScenes.toWand(activity, 2);
		// Wand two has five modes, 0 to 4: the fifth tap wraps to 0, and the mode selector's tile
		// follows the step.
		for (int mode : new int[] {1, 2, 3, 4, 0, 1, 2}) {
			tap(activity, MODE_X, MODE_Y);
			assertEquals(mode, scene.sliderStep);
			assertEquals(mode, scene.modeSelector.getCurrentTileIndex());
		}
		// No key keeps the mode.
		activity = WandScenes.relaunch(controller).get();
		scene = (GameScene2) WandScenes.toWand(activity, 2);
		// The relaunch starts at mode 0, whose effect shows the left chain.
		assertEquals(0, scene.sliderStep);
		assertEquals(0, scene.modeSelector.getCurrentTileIndex());
		press(activity, FIELD_X, FIELD_Y);
		assertTrue(scene.leftChain.isVisible());
	}
}
