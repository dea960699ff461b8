// Stand-in for the SDK's banner designs and the button texts a banner varies between.
package com.appbrain.internal;

import android.graphics.Color;

final class BannerOptions {
    static final BannerStyle[] styles = {
            new BannerStyle(Color.rgb(0x1E, 0x5A, 0xA0), Color.WHITE),
            new BannerStyle(Color.rgb(0x2E, 0x7D, 0x32), Color.WHITE),
            new BannerStyle(Color.WHITE, Color.BLACK),
            new BannerStyle(Color.BLACK, Color.WHITE),
    };
    static final String[] variants = {"Install", "Play", "Try it"};
}
