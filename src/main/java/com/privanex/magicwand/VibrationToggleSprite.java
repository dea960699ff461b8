/*
 * A 60 by 60 button that toggles the shared vibrationEnabled setting. Turning it off also cancels
 * any running vibration. Its color is grey 0.5 when off and white when on. Each tap saves
 * preferences and then refreshes every created game scene's toggles.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class VibrationToggleSprite extends Sprite {

	final MainMenuScene scene;

	VibrationToggleSprite(MainMenuScene scene, float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, 60f, 60f, textureRegion, vertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (scene.activity.vibrationEnabled) {
				scene.activity.vibrationEnabled = false;
				// If the cancel fails, for example because vibrator is null, the error is ignored,
				// so the setting still flips and is saved.
				try {
					scene.activity.vibrator.cancel();
				} catch (Exception e) {
				}
				setColor(0.5f, 0.5f, 0.5f);
			} else {
				scene.activity.vibrationEnabled = true;
				setColor(1f, 1f, 1f);
			}
			scene.activity.savePreferences();
			scene.refreshColors();
		}
		return true;
	}
}
