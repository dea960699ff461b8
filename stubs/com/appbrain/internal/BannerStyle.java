// Stand-in for the SDK's banner design: background and text colour.
package com.appbrain.internal;

final class BannerStyle {
    BannerStyle(int background, int text) {
    }
}
