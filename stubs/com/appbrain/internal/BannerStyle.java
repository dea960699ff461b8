// Stand-in for the SDK's banner design: background and text colour.
package com.appbrain.internal;

final class BannerStyle {
    final int background;
    final int text;

    BannerStyle(int background, int text) {
        this.background = background;
        this.text = text;
    }
}
