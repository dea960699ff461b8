/*
 * A 60 by 60 button that toggles the shared flashEnabled setting. Turning it off also clears this
 * scene's flashActive and turns the flash off. Its color is grey 0.5 when off and white when on.
 * Each tap saves preferences and then refreshes every created game scene's toggles.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FlashToggleSprite extends Sprite {

	final MainMenuScene scene;

	FlashToggleSprite(MainMenuScene scene, float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, 60f, 60f, textureRegion, vertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (scene.activity.flashEnabled) {
				scene.activity.flashEnabled = false;
				scene.flashActive = false;
				scene.activity.turnFlashOff();
				setColor(0.5f, 0.5f, 0.5f);
			} else {
				scene.activity.flashEnabled = true;
				setColor(1f, 1f, 1f);
			}
			scene.activity.savePreferences();
			scene.refreshColors();
		}
		return true;
	}
}
