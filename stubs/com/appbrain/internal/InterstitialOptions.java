// Stand-in for the SDK's interstitial options, taken from the public builder.
package com.appbrain.internal;

import adapi.InterstitialBuilder;
import adapi.ScreenType;

final class InterstitialOptions {
    final ScreenType screenType;

    InterstitialOptions(InterstitialBuilder builder) {
        screenType = builder.getScreenType();
    }
}
