package ads.core;

import android.os.Build;

/** Checks SDK version. */
public final class SdkVersionChecker {

    /**
     * Returns whether SDK version is at least S.
     */
    public static boolean isAtLeastS() {
        // Also true on preview builds whose codename sorts at or after "S"; release builds report
        // "REL".
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                || (!Build.VERSION.CODENAME.equals("REL")
                        && Build.VERSION.CODENAME.compareTo("S") >= 0);
    }
}
