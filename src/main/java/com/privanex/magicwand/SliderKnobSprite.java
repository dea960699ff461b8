/*
 * The drag handle of the slide-to-unlock control. Touch-down shows the lock and glow and plays a
 * click. Moving drags the knob vertically, never above the lock, and the lock's tile changes as
 * the knob enters or leaves it. Releasing on the lock switches to the pause scene and calls
 * onContinue. Releasing elsewhere sends the knob home and fades the lock and glow out over 0.8 s.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SliderKnobSprite extends Sprite {

	final MainMenuScene scene;

	SliderKnobSprite(MainMenuScene scene, float x, float y, float w, float h, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, w, h, textureRegion, vertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (scene.activity.keySound != null) {
				scene.activity.keySound.play();
			}
			// Any fade still running from an earlier release is removed first; otherwise it would
			// keep dimming the sprites after they are set to full alpha.
			scene.lockSprite.unregisterEntityModifier(scene.lockFadeOut);
			scene.glowSprite.unregisterEntityModifier(scene.glowFadeOut);
			scene.lockSprite.setAlpha(1f);
			scene.glowSprite.setAlpha(1f);
		}
		if (pSceneTouchEvent.isActionMove()) {
			// Centers the knob on the finger: a touch at y 500 puts its top at 470. The clamp
			// below stops it at the lock's y, 380.
			scene.sliderY = pSceneTouchEvent.getY() - scene.sliderSize / 2;
			if (scene.sliderY < scene.lockSprite.getY()) {
				scene.sliderY = scene.lockSprite.getY();
			}
			scene.sliderKnob.setY(scene.sliderY);
			// sliderActive holds the last overlap state, so the click and tile change happen only
			// on entering or leaving the lock, not on every move.
			if (!scene.sliderActive && scene.sliderKnob.collidesWith(scene.lockSprite)) {
				scene.sliderActive = true;
				scene.lockSprite.setCurrentTileIndex(1);
				if (scene.activity.keySound != null) {
					scene.activity.keySound.play();
				}
			} else if (scene.sliderActive && !scene.sliderKnob.collidesWith(scene.lockSprite)) {
				scene.sliderActive = false;
				scene.lockSprite.setCurrentTileIndex(0);
				if (scene.activity.keySound != null) {
					scene.activity.keySound.play();
				}
			}
		}
		if (pSceneTouchEvent.isActionUp()) {
			if (scene.sliderKnob.collidesWith(scene.lockSprite)) {
				try {
					// Any exception in this switch-and-reset sequence is swallowed, and only the
					// steps before it take effect.
					scene.activity.pauseScene.activity.currentScene = "continueScene";
					scene.activity.pauseScene.activity.mEngine.setScene(scene.activity.pauseScene.activity.pauseScene);
					scene.onContinue();
					if (scene.activity.unlockSound != null) {
						scene.activity.unlockSound.play();
					}
					// Put the control back at rest and hidden, so it starts clean when this scene
					// is shown again.
					scene.sliderKnob.setY(scene.sliderTopY);
					scene.sliderActive = false;
					scene.lockSprite.setCurrentTileIndex(0);
					scene.lockSprite.unregisterEntityModifier(scene.lockFadeOut);
					scene.glowSprite.unregisterEntityModifier(scene.glowFadeOut);
					scene.lockSprite.setAlpha(0f);
					scene.glowSprite.setAlpha(0f);
				} catch (Exception ex) {
				}
			} else {
				scene.sliderKnob.setY(scene.sliderTopY);
				scene.lockSprite.unregisterEntityModifier(scene.lockFadeOut);
				// Each fade starts from the sprite's current alpha, so a half-faded sprite does
				// not jump back to full before fading.
				scene.lockFadeOut.reset(0.8f, scene.lockSprite.getAlpha(), 0f);
				scene.lockSprite.registerEntityModifier(scene.lockFadeOut);
				scene.glowSprite.unregisterEntityModifier(scene.glowFadeOut);
				scene.glowFadeOut.reset(0.8f, scene.glowSprite.getAlpha(), 0f);
				scene.glowSprite.registerEntityModifier(scene.glowFadeOut);
			}
		}
		return true;
	}
}
