/*
 * A touchable menu sprite that opens the consent settings dialog: a touch-down starts a
 * ConsentDialogThread, which posts the dialog build to the UI thread.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

@SuppressWarnings("CanBeFinal")
final class ConsentButtonSprite extends Sprite {
    final MenuScene menuScene;
    ConsentButtonSprite(MenuScene scene, TextureRegion textureRegion,
                       VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0f, 0.0f, textureRegion, vertexBufferObjectManager);
        menuScene = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        // Only a touch-down starts a thread, so one tap opens one dialog rather than one per move
        // or up event; returning true consumes every touch on the area.
        super.onAreaTouched(event, localX, localY);
        if (event.isActionDown()) {
            new ConsentDialogThread(this).start();
        }
        return true;
    }
}
