// Stand-in for the SDK's default ad selectors: empty ones, which leave the choice to the ad server.
package com.appbrain.internal;

import protos.AdSelector;

final class SelectorDefaults {
    static AdSelector include() {
        return AdSelector.getDefaultInstance();
    }

    static AdSelector exclude() {
        return AdSelector.getDefaultInstance();
    }
}
