/*
 * Builds a scene with a slide-to-unlock control in the left column and three toggles on the right
 * edge for vibration, flash and background. Dragging the knob onto the lock enters the pause
 * scene. Toggle colors and the background are set from the activity's saved settings at
 * construction. refreshColors keeps them in step across all game scenes. The knob and toggle
 * sprite classes read and write this scene's fields directly, so those fields are their shared
 * state.
 */
package com.privanex.magicwand;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class MainMenuScene extends Scene {

	/**
	 * Set to this only after initScene returns; the background toggle uses it to change this
	 * scene's background.
	 */
	MainMenuScene self;

	Sprite continueButton;
	boolean pressed = false;
	boolean flashActive = false;
	int sliderStep = 0;
	int tileCount = 5;
	Sprite sliderKnob;
	AnimatedSprite lockSprite;
	Sprite glowSprite;
	/**
	 * Both fades are reused, never replaced. The knob unregisters them before changing alpha and
	 * resets them for each fade-out.
	 */
	AlphaModifier glowFadeOut;
	AlphaModifier lockFadeOut;
	/**
	 * The knob is 60 square at x 10. sliderTopY is its resting y, and sliderY holds its y during a
	 * drag.
	 */
	float sliderSize = 60f, sliderY = 0f, sliderX = 10f, sliderTopY;
	Sprite vibrationToggle;
	Sprite flashToggle;
	Sprite backgroundToggle;

	final MainActivity activity;
	/**
	 * True while the dragged knob overlaps the lock; selects lock tile 1 instead of 0.
	 */
	boolean sliderActive = false;
	// An effect of the current mode is running; the update handlers act only then.
	boolean isActive = false;

	// Provided by subclasses; called from the constructor.
	public void initScene() {
		throw null;
	}

	// Provided by subclasses; called when the slider is released on the lock.
	public void onContinue() {
		throw null;
	}

	public MainMenuScene(final MainActivity activity) {
		super();
		this.activity = activity;
		// The knob rests one knob height above 800: 800 - 60 = 740.
		sliderTopY = 800f - sliderSize;
		// initScene runs before self and every sprite below exist, so an override must not touch
		// them.
		initScene();
		self = this;
		continueButton = new ContinueButtonSprite(this, 800f - sliderSize, activity.continueRegion, activity.vertexBufferManager);
		// Binds each touch sequence to the area it went down on, so the knob keeps receiving move
		// and up events after the finger leaves it.
		setTouchAreaBindingOnActionDownEnabled(true);
		sliderKnob = new SliderKnobSprite(this, sliderX, sliderTopY, sliderSize, sliderSize, activity.iconRegion, activity.vertexBufferManager);
		attachChild(sliderKnob);
		sliderKnob.setZIndex(30);
		registerTouchArea(sliderKnob);
		// The lock sits six knob heights above the rest position, 740 - 360 = 380, and stays
		// invisible until a drag starts.
		lockSprite = new AnimatedSprite(sliderX, sliderTopY - sliderSize * 6, sliderSize, sliderSize, activity.lockRegion, activity.vertexBufferManager);
		attachChild(lockSprite);
		lockSprite.setZIndex(20);
		lockSprite.setAlpha(0f);
		lockSprite.setCurrentTileIndex(0);
		// The glow is two knobs tall and starts 3.5 knob heights up (740 - 210 = 530), so it spans
		// 530 to 650, between the lock and the knob.
		glowSprite = new Sprite(sliderX, sliderTopY - sliderSize * 3.5f, sliderSize, sliderSize * 2, activity.iconRegion2, activity.vertexBufferManager);
		attachChild(glowSprite);
		registerTouchArea(glowSprite);
		glowSprite.setZIndex(10);
		glowSprite.setAlpha(0f);
		// Created as 1 second fades from alpha 1 to 1; the knob resets them to 0.8 s fades to 0
		// before use.
		glowFadeOut = new AlphaModifier(1f, 1f, 1f);
		lockFadeOut = new AlphaModifier(1f, 1f, 1f);
		// The toggles stack on the right edge at y 560 (vibration), 620 (flash) and 740
		// (background).
		vibrationToggle = new VibrationToggleSprite(this, MainActivity.CAMERA_WIDTH - 60f, 800f - 240f, activity.vibrationRegion, activity.vertexBufferManager);
		attachChild(vibrationToggle);
		registerTouchArea(vibrationToggle);
		// Enabled shows full white and disabled grey 0.5, the same colors the toggle sprites set
		// on tap.
		if (activity.vibrationEnabled) {
			vibrationToggle.setColor(1f, 1f, 1f);
		} else {
			vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
		}
		flashToggle = new FlashToggleSprite(this, MainActivity.CAMERA_WIDTH - 60f, 800f - 180f, activity.flashRegion, activity.vertexBufferManager);
		attachChild(flashToggle);
		registerTouchArea(flashToggle);
		if (activity.flashEnabled) {
			flashToggle.setColor(1f, 1f, 1f);
		} else {
			flashToggle.setColor(0.5f, 0.5f, 0.5f);
		}
		backgroundToggle = new BackgroundToggleSprite(this, MainActivity.CAMERA_WIDTH - 60f, 800f - 60f, activity.backgroundRegion, activity.vertexBufferManager);
		backgroundToggle.setColor(0f, 0f, 0f);
		attachChild(backgroundToggle);
		registerTouchArea(backgroundToggle);
		// Mode 0 gives a white background with a light button. Any other value gives black with a
		// dark button, matching BackgroundToggleSprite.
		if (activity.backgroundMode == 0) {
			backgroundToggle.setColor(0.8f, 0.8f, 0.8f);
			setBackground(new Background(1.000f, 1.000f, 1.000f));
		} else {
			backgroundToggle.setColor(0.2f, 0.2f, 0.2f);
			setBackground(new Background(0.000f, 0.000f, 0.000f));
		}
	}

	/**
	 * Reapplies the activity's three settings to each non-null gameScenes entry below
	 * gameSceneCount, so a tap on one scene shows on all of them. If an exception occurs mid-loop
	 * it is swallowed, and the later scenes keep their old look.
	 */
	public final void refreshColors() {
		try {
			// Sync the toggle colors and background of every created scene
			for (int i = 0; i < activity.gameSceneCount; i++) {
				if (activity.gameScenes[i] != null) {
					if (activity.vibrationEnabled) {
						activity.gameScenes[i].vibrationToggle.setColor(1f, 1f, 1f);
					} else {
						activity.gameScenes[i].vibrationToggle.setColor(0.5f, 0.5f, 0.5f);
					}
					if (activity.flashEnabled) {
						activity.gameScenes[i].flashToggle.setColor(1f, 1f, 1f);
					} else {
						activity.gameScenes[i].flashToggle.setColor(0.5f, 0.5f, 0.5f);
					}
					if (activity.backgroundMode == 0) {
						activity.gameScenes[i].backgroundToggle.setColor(0.8f, 0.8f, 0.8f);
						activity.gameScenes[i].setBackground(new Background(1.000f, 1.000f, 1.000f));
					} else {
						activity.gameScenes[i].backgroundToggle.setColor(0.2f, 0.2f, 0.2f);
						activity.gameScenes[i].setBackground(new Background(0.000f, 0.000f, 0.000f));
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Repeat index 0 loops the pattern from its start until the vibrator is cancelled, as the
	 * vibration toggle does. Any failure, including a null vibrator, is ignored.
	 */
	public final void vibratePattern(long[] pattern) {
		try {
			activity.vibrator.vibrate(pattern, 0);
		} catch (Exception e) {
		}
	}
}
