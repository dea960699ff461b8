/*
 * A 60 by 60 back button, fixed at x 10, that leaves level selection and returns the engine to the
 * activity's menu scene when pressed.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BackSprite extends Sprite {
    final LevelSelectScene game;

    BackSprite(LevelSelectScene levelSelectScene, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(10.0f, y, 60.0f, 60.0f, textureRegion, vertexBufferObjectManager);
        this.game = levelSelectScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // The switch happens on touch-down, not release. currentScene is set to "startScene" so
        // the activity's scene name matches what the engine shows. Returning true consumes every
        // touch phase.
        if (touchEvent.isActionDown()) {
            this.game.activity.mEngine.setScene(this.game.activity.menuScene);
            this.game.activity.currentScene = "startScene";
        }
        return true;
    }
}
