/*
 * Holds the shared CoreHelper. DEFAULT is built once by AdCoreBuilder, which supplies a new helper
 * and the main looper.
 */
package ads.core;

import android.os.Looper;

import helper.CoreHelper;

/**
 * Collection of singleton adapter dependencies.
 */
public final class AdCore {
    public final CoreHelper helper;

    AdCore(CoreHelper helper, Looper _ignored) {
        this.helper = helper;
    }

    public static final AdCore DEFAULT = new AdCoreBuilder().build();
}
