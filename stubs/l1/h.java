// Stand-in for an ad SDK's one-shot activity hook (obfuscated l1.h): o(activity) registers the activity.
package l1;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class h {
    private static WeakReference<Activity> registered;

    private h() {
    }

    /** Registers the activity with the SDK; the game uses no result. */
    public static void o(Activity activity) {
        registered = new WeakReference<>(activity);
        Log.i("l1", "activity registered: " + activity.getClass().getSimpleName());
    }

    /** The activity last registered, null if none or gone. */
    public static Activity getRegisteredActivity() {
        return registered == null ? null : registered.get();
    }
}
