/*
 * A 60 by 60 button that flips the shared backgroundMode between 0 (white scene background, light
 * button) and 1 (black background, dark button). On each tap it saves preferences and then calls
 * refreshColors, so every created game scene takes the same look.
 */
package com.privanex.magicwand;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BackgroundToggleSprite extends Sprite {

	final MainMenuScene scene;

	BackgroundToggleSprite(MainMenuScene scene, float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, 60f, 60f, textureRegion, vertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// Any value other than 0 counts as dark, so a tap from such a value always returns to
			// 0. Only touch-down acts, but returning true still consumes moves and ups.
			if (scene.activity.backgroundMode == 0) {
				scene.activity.backgroundMode = 1;
				setColor(0.2f, 0.2f, 0.2f);
				scene.self.setBackground(new Background(0.000f, 0.000f, 0.000f));
			} else {
				scene.activity.backgroundMode = 0;
				setColor(0.8f, 0.8f, 0.8f);
				scene.self.setBackground(new Background(1.000f, 1.000f, 1.000f));
			}
			scene.activity.savePreferences();
			scene.refreshColors();
		}
		return true;
	}
}
