package com.privanex.magicwand;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 60x60 animated button. Each press cycles sliderStep and shows the matching tile.
 */
final class TouchToggleSprite extends AnimatedSprite {
	final GameScene2 owner;
	TouchToggleSprite(GameScene2 owner, float x, float y, TiledTextureRegion texture, VertexBufferObjectManager manager) {
		super(x, y, 60f, 60f, texture, manager);
		this.owner = owner;
	}
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the down event acts. True is returned for every event, so the touch is always
		// consumed.
		if (pSceneTouchEvent.isActionDown()) {
			owner.onContinue();
			owner.sliderStep++;
			// Wraps after tileCount, so the valid range is 0 to tileCount inclusive and the tiled
			// region needs tileCount + 1 tiles.
			if (owner.sliderStep > owner.tileCount) owner.sliderStep = 0;
			owner.modeSelector.setCurrentTileIndex(owner.sliderStep);
			owner.activity3.savePreferences();
		}
	    return true;
	}
}
