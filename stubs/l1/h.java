// Stand-in for an ad SDK's one-shot activity hook (obfuscated l1.h): o(activity) registers the activity, which it only logs.
package l1;

import android.app.Activity;
import android.util.Log;

public final class h {
    private h() {
    }

    /** Registers the activity with the SDK; the game uses no result. */
    public static void o(Activity activity) {
        Log.i("l1", "activity registered: " + activity.getClass().getSimpleName());
    }
}
