// Stand-in for the SDK's dp to pixel conversion, at the device's density.
package com.appbrain.internal;

import android.content.res.Resources;

public final class Units {
    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
