/*
 * Drives wand 1 through real touches and checks each of its six modes against per-mode tables of
 * sprites, sounds, music, vibration and torch behaviour. The first test presses, samples for 300
 * ms, releases, checks that everything stopped, then taps the mode button to move on. Its loop
 * relies on the scene opening in mode 0. The second test checks that the step and button tile
 * advance together and wrap.
 */
package com.privanex.magicwand;

import static com.privanex.magicwand.WandScenes.playing;
import static com.privanex.magicwand.WandScenes.plays;
import static com.privanex.magicwand.WandScenes.press;
import static com.privanex.magicwand.WandScenes.release;
import static com.privanex.magicwand.WandScenes.shown;
import static com.privanex.magicwand.WandScenes.tap;
import static com.privanex.magicwand.WandScenes.torch;
import static com.privanex.magicwand.WandScenes.vibrator;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Set;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wand 1: its six modes, and the mode button that steps through them. */
@RunWith(RobolectricTestRunner.class)
public class WandOneJobsTest {
	/**
	 * The field point is where effects are pressed; the mode point is the mode button, as the
	 * second test shows by tapping it.
	 */
	static final float FIELD_X = 240, FIELD_Y = 300, MODE_X = 450, MODE_Y = 710;

	@Test
	public void eachModeShowsPlaysVibratesAndLightsItsEffectAndReleaseStopsIt() throws Exception {
		MainActivity activity = WandScenes.launch().get();
		GameScene scene = (GameScene) WandScenes.toWand(activity, 1);
		assertSame(scene, activity.getEngine().getScene());
		assertEquals("gameScene", activity.currentScene);
		// Per mode: the sprites that show (0: a stream of them), the looping music of a held mode or
		// the sound and one-shot buzz of a tapped one (a held mode buzzes in its looping pattern),
		// and how the torch behaves.
		Class<?>[] sprite = {AnimatedSprite.class, WandSprite2.class, MovingSprite.class, DitheredSprite.class, ExpandingSprite.class, VelocitySprite.class};
		// A zero means a stream, so the check becomes more than one shown; mode 5 expects exactly
		// 60.
		int[] count = {3, 1, 0, 1, 1, 60};
		String[] music = {"wand_1/lighting.ogg", null, "wand_1/star3.ogg", "wand_1/hypno.ogg", null, null};
		String[] sound = {null, "wand_1/fireball.ogg", null, null, "wand_1/ring.ogg", "wand_1/firework.ogg"};
		// Read only where a sound is set, so the zeros for held modes 0, 2 and 3 are never
		// checked.
		long[] buzz = {0, 100, 0, 0, 70, 100};
		// Strobe means on and off both seen while sampling; steady means lit at press and never
		// off; flash means lit at press and off at some point.
		String[] light = {"strobe", "flash", "strobe", "steady", "flash", "flash"};
		for (int mode = 0; mode <= 5; mode++) {
			press(activity, FIELD_X, FIELD_Y);
			// Taken before any time passes, since flash modes turn the torch off later.
			boolean litAtPress = torch(activity);
			if (sound[mode] != null) {
				assertEquals("mode " + mode, 1, plays(scene, sound[mode]));
				assertEquals(buzz[mode], vibrator(activity).getMilliseconds());
				assertTrue(litAtPress);
			} else {
				assertArrayEquals(scene.vibratePattern, vibrator(activity).getPattern());
				assertTrue(vibrator(activity).isVibrating());
			}
			boolean on = false, off = false;
			// 15 steps of 20 ms sample the torch over 300 ms.
			for (int t = 0; t < 15; t++) {
				RunApp.advance(20);
				on |= torch(activity);
				off |= !torch(activity);
			}
			assertEquals("mode " + mode, music[mode] == null ? Collections.emptySet() : Set.of(music[mode]), playing(scene));
			// shown counts only visible, non-transparent children of exactly that class, so
			// subclasses are not counted.
			assertTrue("mode " + mode, count[mode] == 0 ? shown(scene, sprite[mode]) > 1 : shown(scene, sprite[mode]) == count[mode]);
			if (light[mode].equals("strobe")) {
				assertTrue("mode " + mode, on && off);
			} else {
				// For steady, off must be false; for flash, it must be true.
				assertTrue("mode " + mode, litAtPress && off == light[mode].equals("flash"));
			}

			release(activity, FIELD_X, FIELD_Y);
			assertTrue(playing(scene).isEmpty());
			assertFalse(vibrator(activity).isVibrating());
			assertFalse(torch(activity));
			assertFalse(scene.chainSpriteA.isVisible() || scene.orbSprite.isVisible());
			// Tapped modes get 900 ms for their sprites to finish; held modes only 30 ms.
			RunApp.advance(sound[mode] != null ? 900 : 30);
			assertEquals("mode " + mode + " leaves nothing behind", 0, shown(scene, WandSprite2.class) + shown(scene, ExpandingSprite.class) + shown(scene, VelocitySprite.class));
			// Tapping after release moves to the next mode; after mode 5 it wraps to 0, but the
			// loop ends there.
			tap(activity, MODE_X, MODE_Y);
		}
	}

	@Test
	public void theModeButtonStepsThroughTheSixModesShowingEachTileAndWraps() throws Exception {
		MainActivity activity = WandScenes.launch().get();
		GameScene scene = (GameScene) WandScenes.toWand(activity, 1);
		assertEquals(0, scene.modeButtonSprite.getCurrentTileIndex());
		// The sixth tap wraps back to 0.
		for (int mode : new int[] {1, 2, 3, 4, 5, 0}) {
			tap(activity, MODE_X, MODE_Y);
			assertEquals(mode, scene.sliderStep);
			assertEquals(mode, scene.modeButtonSprite.getCurrentTileIndex());
		}
		// The button's own taps start no effect.
		assertTrue(playing(scene).isEmpty());
		// A null pattern means no patterned vibration was started.
		assertEquals(null, vibrator(activity).getPattern());
		assertSame(scene, activity.getEngine().getScene());
	}
}
