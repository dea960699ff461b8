/*
 * A level tile. Pressing it stores its index as the chosen game scene, shows an interstitial and
 * switches the engine to that scene. It draws with dithering.
 */
package com.privanex.magicwand;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

final class LevelSelectSprite extends AnimatedSprite {
    final LevelSelectScene levelScene;
    /**
     * Index into activity.gameScenes, so it must lie within that array.
     */
    int levelIndex;

    public LevelSelectSprite(LevelSelectScene levelSelectScene, float x, float y, int levelIndex) {
        super(x, y, 250.0f, 250.0f, levelSelectScene.activity.animatedWeaponRegion, levelSelectScene.activity.vertexBufferManager);
        this.levelScene = levelSelectScene;
        this.levelIndex = levelIndex;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        if (touchEvent.isActionDown()) {
            // gameSceneIndex must be set first, because the scene switch below reads it back. The
            // interstitial is requested before the switch.
            this.levelScene.activity.gameSceneIndex = this.levelIndex;
            this.levelScene.activity.showInterstitialAd();
            this.levelScene.activity.mEngine.setScene(this.levelScene.activity.gameScenes[this.levelScene.activity.gameSceneIndex]);
            this.levelScene.activity.currentScene = "gameScene";
        }
        return true;
    }

    @Override
    protected final void preDraw(GLState gLState, Camera camera) {
        super.preDraw(gLState, camera);
        // Dithering is enabled after the base preDraw, for this tile's own draw.
        gLState.enableDither();
    }
}
