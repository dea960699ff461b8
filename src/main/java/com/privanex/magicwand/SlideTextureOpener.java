/*
 * Opens gfx/slide.png from the activity's assets whenever the texture loader needs the image
 * stream. A missing asset fails with the IOException from open.
 */
package com.privanex.magicwand;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class SlideTextureOpener implements IInputStreamOpener {
    final MainActivity activity;

    SlideTextureOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // org.andengine.util.adt.io.in.IInputStreamOpener
    public final InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/slide.png");
    }
}
