// Stand-in for the library's main-thread statics: a Handler on the main looper and an Executor posting to it.
package app.wiring;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThread {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Executor executor = command -> handler.post(command);
}
