package app.rating;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The dark layer behind the panel; it takes every tap that misses the panel's controls, so the
 * scene under the dialog does not react.
 */
final class Overlay extends Sprite {

	/**
	 * The dialog argument is not kept. The sprite spans width by height from the origin.
	 */
	Overlay(RatingDialog dialog, int width, int height, TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
		super(0, 0, width, height, region, vertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Returns true for every action, not only down, so moves and releases are swallowed as
		// well.
		return true;
	}
}
