/*
 * Opens the studio's Instagram profile URL in whatever app handles the link when the sprite is
 * touched down; other touch phases only reach the parent handler.
 */
package com.privanex.magicwand;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class InstagramButtonSprite extends Sprite {
    final MenuScene menuScene;

    InstagramButtonSprite(MenuScene menuScene, TextureRegion textureregion, VertexBufferObjectManager vertexbufferobjectmanager) {
        super(0f, 0f, textureregion, vertexbufferobjectmanager);
        this.menuScene = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent e, float lx, float ly) {
        super.onAreaTouched(e, lx, ly);
        if (e.isActionDown()) {
            Context ctx = this.menuScene.activity;
            ctx.getClass();
            try {
                // If no activity can handle the intent, startActivity throws and the empty catch
                // drops it, so the tap does nothing.
                Intent i = new Intent("android.intent.action.VIEW",
                    Uri.parse("http://instagram.com/examplestudio"));
                ctx.startActivity(i);
            } catch (Exception e3) {
            }
        }
        // Every touch is reported as handled, whatever its action.
        return true;
    }
}
