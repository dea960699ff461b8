/*
 * Supplies AndEngine with a stream for the wand_2/laser.png asset, opened from the scene's
 * activity assets on every open call.
 */
package com.privanex.magicwand;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LaserImageOpener implements IInputStreamOpener {
    final GameScene2 scene;

    LaserImageOpener(GameScene2 gameScene) {
        this.scene = gameScene;
    }

    @Override
    public final InputStream open() throws IOException {
        return this.scene.activity.getAssets().open("wand_2/laser.png");
    }

}
