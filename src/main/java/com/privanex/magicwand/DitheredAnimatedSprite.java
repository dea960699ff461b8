/*
 * Wraps AndEngine's animated sprite so that dithering is switched on in the GL state each time the
 * sprite is about to draw.
 */
package com.privanex.magicwand;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Animated sprite with dithering enabled. */
final class DitheredAnimatedSprite extends AnimatedSprite {
    final GameScene2 scene;

    DitheredAnimatedSprite(GameScene2 gamescene2, float x, float y, float width, float height, TiledTextureRegion region, VertexBufferObjectManager manager) {
        super(x, y, width, height, region, manager);
        this.scene = gamescene2;
    }

    @Override
    protected final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        // Runs after the parent's preDraw, so the parent's own state setup happens first and
        // dithering is then on for this sprite's draw.
        glState.enableDither();
    }
}
