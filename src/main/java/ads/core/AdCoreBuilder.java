package ads.core;

import android.os.Looper;

import helper.CoreHelper;

/**
 * Builder class for Ads core components.
 */
public final class AdCoreBuilder {
    private Looper looper;
    private CoreHelper helper;

    /**
     * Returns the newly created {@link AdCore}.
     */
    public final AdCore build() {
        // Unset dependencies get defaults here, so AdCore never receives null.
        if (helper == null) {
            helper = new CoreHelper();
        }
        if (looper == null) {
            // Falls back to the main thread's looper.
            looper = Looper.getMainLooper();
        }
        return new AdCore(helper, looper);
    }
}
