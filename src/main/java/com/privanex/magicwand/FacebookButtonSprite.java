/*
 * Opens the studio's Facebook page when the sprite is touched down. It uses a deep link into the
 * Facebook app when that app is installed and a web URL otherwise. Only a touch-down acts, and
 * every touch, including move and up events, is reported as handled.
 */
package com.privanex.magicwand;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Social link button: opens Facebook. */
final class FacebookButtonSprite extends Sprite {
    final MenuScene menuScene;

    FacebookButtonSprite(MenuScene menuScene, TextureRegion textureregion, VertexBufferObjectManager vertexbufferobjectmanager) {
        super(0f, 0f, textureregion, vertexbufferobjectmanager);
        this.menuScene = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent e, float lx, float ly) {
        super.onAreaTouched(e, lx, ly);
        if (e.isActionDown()) {
            Context ctx = this.menuScene.activity;
            // Throws NullPointerException here if the activity is null, before any package lookup.
            ctx.getClass();
            try {
                try {
                    // Newer Facebook app versions can open the page through facewebmodal
                    if (ctx.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                        Intent i = new Intent("android.intent.action.VIEW",
                            Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/pages/ExampleStudio/1000000000000000"));
                        ctx.startActivity(i);
                        return true;
                    }
                } catch (PackageManager.NameNotFoundException e2) {
                    // The Facebook app is not installed, so getPackageInfo threw and the page
                    // opens in whatever handles the https link.
                    Intent i = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000000"));
                    ctx.startActivity(i);
                    return true;
                }
                // Reached only when the app is installed but older than the version threshold; the
                // lookup is repeated, so a missing package here also drops to the web link.
                try {
                    ctx.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    Intent i = new Intent("android.intent.action.VIEW",
                        Uri.parse("fb://profile/1000000000000000"));
                    ctx.startActivity(i);
                    return true;
                } catch (Exception e3) {
                    Intent i = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000000"));
                    ctx.startActivity(i);
                    return true;
                }
            } catch (Exception e4) {
                // A failure of the web fallback itself is swallowed, so the touch still counts as
                // handled.
                return true;
            }
        }
        return true;
    }
}
