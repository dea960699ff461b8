/*
 * Holds the one shared InterstitialEventManager, created when this class is initialized.
 */
package com.appbrain.internal;

final class InterstitialManagerHolder {
    static final InterstitialEventManager INSTANCE =
            new InterstitialEventManager(0);
}
