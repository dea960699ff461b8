// Stand-in for the interstitial SDK's entry point (obfuscated a0.k_2): a(context) initialises the SDK.
package a0;

import android.content.Context;
import android.util.Log;

public final class k_2 {
    private static boolean initialized;

    private k_2() {
    }

    /** Initialises the SDK once; later calls do nothing. */
    public static void a(Context context) {
        if (!initialized) {
            initialized = true;
            Log.i("InterstitialSdk", "initialised for " + context.getPackageName());
        }
    }
}
