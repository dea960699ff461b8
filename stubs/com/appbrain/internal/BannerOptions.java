// Stand-in for the SDK's banner options: the button texts a banner varies between.
package com.appbrain.internal;

final class BannerOptions {
    static final String[] variants = {"Install", "Play", "Try it"};
}
