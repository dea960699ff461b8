/*
 * Base class for choosing a banner slot from pixel dimensions; subclasses build the slot, and
 * sizeCategory sorts a size into one of three classes.
 */
package com.appbrain.internal;

import com.appbrain.internal.Units;

/**
 * Helper for figuring out which banner we should load.
 */
public abstract class AdSizeResolver {

    public abstract AdSlot createAdSlot(int width, int height);

    /**
     * Returns 1 for widths of at least 200dp, 2 for narrower sizes where both sides are at least
     * 50dp, and 3 otherwise, including a zero side; for example 120x60 dp gives 2.
     */
    protected static int sizeCategory(int width, int height) {
        if (width == 0 || height == 0) {
            return 3;
        }
        if (width >= Units.dp(200.0F)) {
            return 1;
        }
        if (width >= Units.dp(50.0F) && height >= Units.dp(50.0F)) {
            return 2;
        }
        return 3;
    }
}
