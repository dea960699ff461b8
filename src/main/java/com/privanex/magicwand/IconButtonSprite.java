/*
 * Share button of the menu scene. On a touch-down it builds a plain-text send intent holding the
 * app's store link, made by RatingActivity.storeLink from the package name, and opens the system
 * chooser for it. The MenuScene reference is kept only to reach the activity that starts the
 * chooser.
 */
package com.privanex.magicwand;

import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import rating.RatingActivity;

/** Share button: offers the app's store link to the apps that share text. */
final class IconButtonSprite extends Sprite {
    final MenuScene menuScene;

    IconButtonSprite(MenuScene menuScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0f, 0f, textureRegion, vertexBufferObjectManager);
        this.menuScene = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent e, float lx, float ly) {
        // The base handler runs for its side effects only: its result is ignored, and the method
        // returns true in every case.
        super.onAreaTouched(e, lx, ly);
        // Only the down action shares, so one tap opens one chooser rather than one per move or up
        // event.
        if (e.isActionDown()) {
            MainActivity activity = this.menuScene.activity;
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, RatingActivity.storeLink(activity.getPackageName()));
                // A null chooser title leaves the title to the system. Any exception from building
                // or starting the chooser is caught and ignored, so the tap then does nothing.
                activity.startActivity(Intent.createChooser(share, null));
            } catch (Exception e2) {
            }
        }
        return true;
    }
}
