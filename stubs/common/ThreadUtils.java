// Stand-in for the SCAR thread helper: posts work to the UI thread.
package common;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Always posted, so the caller returns before the runnable runs. */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
