/*
 * Draws a 60×60 button at x 10 on a main menu scene. Pressing it records continueScene as the
 * activity's current scene, switches the engine to the pause scene, and then calls the owning
 * scene's onContinue.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ContinueButtonSprite extends Sprite {
    final MainMenuScene owner;

    ContinueButtonSprite(MainMenuScene scene, float y, TextureRegion region, VertexBufferObjectManager vbo) {
        super(10.0f, y, 60.0f, 60.0f, region, vbo);
        this.owner = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        // Only a press acts, not a move or a release, yet every event returns true, so the touch
        // is always consumed.
        if (event.isActionDown()) {
            MainMenuScene owner2 = this.owner;
            MainActivity activity = owner2.activity.pauseScene.activity;
            activity.currentScene = "continueScene";
            activity.mEngine.setScene(activity.pauseScene);
            owner2.onContinue();
        }
        return true;
    }
}
