/*
 * The menu's play button: a touch-down starts play through MainActivity.onPlayPressed, marks
 * feedbackShown and saves preferences.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

@SuppressWarnings("CanBeFinal")
final class MenuButtonSprite extends Sprite {
    final MenuScene menuScene;

    MenuButtonSprite(MenuScene scene, TextureRegion textureRegion,
                     VertexBufferObjectManager vertexBufferObjectManager) {
        
        super(0.0f, 0.0f, textureRegion, vertexBufferObjectManager);
        menuScene = scene;
    }


    @Override
    public final boolean onAreaTouched(TouchEvent touch, float localX, float localY) {
        // Every touch on the area is consumed by returning true, but only the down action acts, so
        // one tap starts play once.
        super.onAreaTouched(touch, localX, localY);
        if (touch.isActionDown()) {
            // Starts play, then sets feedbackShown and saves preferences so the flag is stored along
            // with the rest.
            MainActivity.onPlayPressed(menuScene.activity);
            menuScene.activity.feedbackShown = true;
            menuScene.activity.savePreferences();
        }
        return true;
    }
}
