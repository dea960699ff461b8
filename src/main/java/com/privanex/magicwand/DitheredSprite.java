/*
 * A fixed 420 by 420 sprite belonging to a GameScene that turns on GL dithering each time it is
 * drawn.
 */
package com.privanex.magicwand;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DitheredSprite extends Sprite {
    final GameScene game;

    DitheredSprite(GameScene gameScene, float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 420.0f, 420.0f, textureRegion, vertexBufferObjectManager);
        this.game = gameScene;
    }

    @Override
    protected final void preDraw(GLState gLState, Camera camera) {
        // Dithering is enabled after the base preDraw, so this sprite's own draw call runs
        // dithered.
        super.preDraw(gLState, camera);
        gLState.enableDither();
    }
}
