// Stand-in for the SDK's border widths by size code: 0 and 1 none, 2 one dp, then doubling.
package com.appbrain.internal;

public final class BorderSizes {
    public static float borderWidth(int sizeCode) {
        return sizeCode <= 1 ? 0f : (float) (1 << (sizeCode - 2));
    }
}
