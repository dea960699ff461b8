// Stand-in for the SDK's banner slot that an AdSizeResolver subclass makes from a size category.
package com.appbrain.internal;

public final class AdSlot {
}
