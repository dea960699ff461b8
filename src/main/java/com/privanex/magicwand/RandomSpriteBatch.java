/*
 * On every update, redraws sparkCount sprites for GameScene2 from random chain tiles at the wand,
 * each with a random rotation and scale and tinted with currentColor.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.batch.DynamicSpriteBatch;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class RandomSpriteBatch extends DynamicSpriteBatch {
	final GameScene2 owner;
	RandomSpriteBatch(GameScene2 owner, BuildableBitmapTextureAtlas cloudTextureAtlas, VertexBufferObjectManager vertexBufferObjectManager) {
		// 15000 is the most sprites one update can draw, so sparkCount must stay at or below it.
		super(cloudTextureAtlas, 15000, vertexBufferObjectManager);
		this.owner = owner;
	}
	protected final boolean onUpdateSpriteBatch() {
		for (int i = 0; i < owner.sparkCount; i++) {
			// Tile index 0-3, rotation 0-359 degrees, x scale 0.8-1.0 and y scale 0.4-1.0 in 0.01
			// steps; x centres the chain on the screen and y is 10 below the wand's y minus half
			// the chain height.
			owner.sparkBatch.draw(
					owner.chainTiles.getTextureRegion(owner.activity3.random.nextInt(4)),
					MainActivity.CAMERA_WIDTH / 2f - owner.chainWidth / 2f,
					10f + (owner.wandSprite.getY() - owner.chainHeight / 2f),
					owner.chainWidth, owner.chainHeight,
					owner.activity3.random.nextInt(360),
					0.8f + owner.activity3.random.nextInt(21) / 100f,
					0.4f + owner.activity3.random.nextInt(61) / 100f,
					owner.currentColor.getRed(), owner.currentColor.getGreen(), owner.currentColor.getBlue(),
					1f);
		}
        // Returning true makes the batch submit the vertices just drawn.
        return true;
	}
}
