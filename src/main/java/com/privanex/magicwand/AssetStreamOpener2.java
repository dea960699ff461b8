/*
 * Opens one of two fixed image assets as an InputStream for AndEngine texture loading. The kind
 * value decides which asset is opened and how the asset manager is reached from source.
 */
package com.privanex.magicwand;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AssetStreamOpener2 implements IInputStreamOpener {
    public final int kind;
    final Object source;

    public AssetStreamOpener2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final InputStream open() throws IOException {
        // Kind 0 needs source to be a MainActivity and opens gfx/vibration.png. Any other kind
        // casts source to GameScene, so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((MainActivity) this.source).getAssets().open("gfx/vibration.png");
            default:
                return ((GameScene) this.source).activity.getAssets().open("wand_1/ring.png");
        }

 }



}
