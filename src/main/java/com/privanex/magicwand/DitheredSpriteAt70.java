/*
 * Sprite for GameScene2 whose y is fixed at 70, and which switches on GL dithering each time it is
 * drawn, after the normal pre-draw setup.
 */
package com.privanex.magicwand;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DitheredSpriteAt70 extends Sprite {
	final GameScene2 owner;
	DitheredSpriteAt70(GameScene2 owner, float pX, float pWidth, float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Only x, size and texture come from the caller; 70 is always passed as y.
		super(pX, 70f, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}
	protected final void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is enabled after super.preDraw, and the GL state keeps it on for later draws
		// until something disables it.
		pGLState.enableDither();
	}
}
