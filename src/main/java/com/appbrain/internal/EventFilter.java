package com.appbrain.internal;

import protos.InterstitialEvent;

// A filter determines whether an interstitial event may be shown.
public interface EventFilter {
    /**
     * Returns true when the event may trigger an interstitial now.
     */
    boolean accepts(InterstitialEvent event);
}
