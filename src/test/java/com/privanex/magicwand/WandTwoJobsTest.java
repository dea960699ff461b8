package com.privanex.magicwand;

import static com.privanex.magicwand.WandScenes.playing;
import static com.privanex.magicwand.WandScenes.plays;
import static com.privanex.magicwand.WandScenes.press;
import static com.privanex.magicwand.WandScenes.release;
import static com.privanex.magicwand.WandScenes.rgb;
import static com.privanex.magicwand.WandScenes.shown;
import static com.privanex.magicwand.WandScenes.tap;
import static com.privanex.magicwand.WandScenes.torch;
import static com.privanex.magicwand.WandScenes.vibrator;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wand 2: its modes, and the electric ball that a held mode 1 fires on release. */
@RunWith(RobolectricTestRunner.class)
public class WandTwoJobsTest {
	static final float FIELD_X = 240, FIELD_Y = 300, MODE_X = 450, MODE_Y = 710;

	@Test
	public void eachModeRunsWhileHeldAndTheHeldBallShootsOffOnRelease() throws Exception {
		MainActivity activity = WandScenes.launch().get();
		GameScene2 scene = (GameScene2) WandScenes.toWand(activity, 2);
		assertSame(scene, activity.getEngine().getScene());
		assertEquals("gameScene", activity.currentScene);

		// Mode 0: spirals and chains, spiral music, its pattern and a strobing torch.
		press(activity, FIELD_X, FIELD_Y);
		assertTrue(scene.ringCenter.isVisible() && scene.ringBottomRight.isVisible() && scene.leftChain.isVisible() && scene.rightChain.isVisible());
		assertArrayEquals(scene.modeZeroPattern, vibrator(activity).getPattern());
		assertTrue(strobes(activity, 300));
		assertEquals(Set.of("wand_2/spiral.ogg"), playing(scene));
		releaseStopsAll(activity, scene, scene.ringCenter, scene.leftChain);

		// Mode 1: the ball charges through its tiles while held, with the electricity loop and the torch on.
		tap(activity, MODE_X, MODE_Y);
		long pressed = System.currentTimeMillis();
		press(activity, FIELD_X, FIELD_Y);
		assertTrue(scene.electricBall.isVisible() && torch(activity));
		assertEquals(0, scene.electricBall.getCurrentTileIndex());
		assertArrayEquals(scene.modeOnePattern, vibrator(activity).getPattern());
		RunApp.advance(800);
		assertTrue(scene.electricBall.getCurrentTileIndex() >= 1);
		assertEquals(Set.of("wand_2/electricity.ogg"), playing(scene));
		// Released, it shrinks with a crack, shoots off the top with a short buzz and is hidden.
		release(activity, FIELD_X, FIELD_Y);
		float shrunk = Math.min(0.8f, (System.currentTimeMillis() - pressed) / 4000f + 0.1f);
		assertEquals(1, plays(scene, "wand_2/electricity2.ogg"));
		assertTrue(playing(scene).isEmpty() && !torch(activity) && !vibrator(activity).isVibrating());
		RunApp.advance(150);
		assertTrue(scene.electricBall.isVisible() && scene.electricBall.getScaleX() < 1f);
		assertEquals(0, vibrator(activity).getMilliseconds());
		RunApp.advance(250);
		// It shrank to 0.1 + hold / 4 s (at most 0.8) and is on its way up.
		assertEquals(shrunk, scene.electricBall.getScaleX(), 0.03f);
		assertTrue(scene.electricBall.getY() < scene.ballHomeY);
		assertEquals(40, vibrator(activity).getMilliseconds());
		RunApp.advance(300);
		assertFalse(scene.electricBall.isVisible());

		// Mode 2: sparks drawn in growing numbers, each with one of the spark sounds.
		tap(activity, MODE_X, MODE_Y);
		press(activity, FIELD_X, FIELD_Y);
		assertArrayEquals(scene.modeTwoPattern, vibrator(activity).getPattern());
		assertTrue(strobes(activity, 500));
		assertTrue(scene.sparkBatch.isVisible() && scene.sparkBatch.getSubmittedCount() > 0);
		assertTrue(plays(scene, "wand_2/spark") > 0);
		releaseStopsAll(activity, scene, scene.sparkBatch, scene.sparkBatch);

		// Mode 3: three gears in one colour, gear music, its pattern and a torch toggling every 150 ms.
		tap(activity, MODE_X, MODE_Y);
		press(activity, FIELD_X, FIELD_Y);
		assertTrue(scene.primaryOrb.isVisible() && scene.secondaryOrb.isVisible() && scene.tertiaryOrb.isVisible());
		assertEquals(rgb(scene.primaryOrb.getColor()), rgb(scene.tertiaryOrb.getColor()));
		assertArrayEquals(scene.modeThreePattern, vibrator(activity).getPattern());
		assertTrue(strobes(activity, 400));
		assertEquals(Set.of("wand_2/gear.ogg"), playing(scene));
		releaseStopsAll(activity, scene, scene.primaryOrb, scene.tertiaryOrb);

		// Mode 4: a press fires a laser with its sound, a buzz and a flash of the torch; it flies off.
		tap(activity, MODE_X, MODE_Y);
		press(activity, FIELD_X, FIELD_Y);
		assertEquals(1, plays(scene, "wand_2/laser2.ogg"));
		assertEquals(1, shown(scene, LaserSprite.class));
		assertEquals(120, vibrator(activity).getMilliseconds());
		assertTrue(torch(activity));
		// A second press within the 120 ms spawn interval fires nothing.
		release(activity, FIELD_X, FIELD_Y);
		press(activity, FIELD_X, FIELD_Y);
		assertEquals(1, plays(scene, "wand_2/laser2.ogg"));
		RunApp.advance(150);
		assertFalse("the flash ends while the finger still rests", torch(activity));
		RunApp.advance(150);
		assertEquals(0, shown(scene, LaserSprite.class));
		release(activity, FIELD_X, FIELD_Y);
	}

	/** Holds for ms and tells whether the torch went both on and off meanwhile. */
	static boolean strobes(MainActivity activity, long ms) throws Exception {
		boolean on = false, off = false;
		for (long t = 0; t < ms; t += 20) {
			RunApp.advance(20);
			on |= torch(activity);
			off |= !torch(activity);
		}
		return on && off;
	}

	static void releaseStopsAll(MainActivity activity, GameScene2 scene, Entity first, Entity last) throws Exception {
		release(activity, FIELD_X, FIELD_Y);
		assertTrue(playing(scene).isEmpty());
		assertFalse(vibrator(activity).isVibrating());
		assertFalse(torch(activity));
		assertFalse(first.isVisible() || last.isVisible());
	}
}
