// Stand-in for AndEngine's Debug: logs errors through android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    private static final String TAG = "AndEngine";

    private Debug() {
    }

    public static void e(Throwable t) {
        e(t.getMessage() == null ? t.getClass().getName() : t.getMessage(), t);
    }

    public static void e(String message, Throwable t) {
        // Always logs in this stub. AndEngine's Debug first checks its set debug level.
        Log.e(TAG, message, t);
    }
}
