// Stand-in for the interstitial SDK's entry point (obfuscated a0.k_2): a(context) starts the bundled SDK, com.appbrain.
package a0;

import android.content.Context;

import com.appbrain.internal.Initializer;

import app.storage.TaskRunner;

public final class k_2 {
    private static Context started;

    private k_2() {
    }

    /** Starts the SDK once per application; later calls do nothing. */
    public static void a(Context context) {
        Context application = context.getApplicationContext();
        if (started != application) {
            started = application;
            TaskRunner.init(context);
            Initializer.start(context);
        }
    }
}
