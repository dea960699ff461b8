// Stand-in for the interstitial SDK's interstitial (obfuscated a0.A_2): preloads, then shows and reports opened/closed.
package a0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdListener;

public class A_2 {
    private AdListener listener;
    private boolean loaded;

    private A_2() {
    }

    /** Creates an interstitial. */
    public static A_2 d() {
        return new A_2();
    }

    /** Sets the listener. */
    public A_2 j(AdListener adListener) {
        listener = adListener;
        return this;
    }

    /** Preloads the ad: the listener hears onAdLoaded on the main looper. */
    public void f(Context context) {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Loads the next ad after one was shown; same as f. */
    public void load(Context context) {
        f(context);
    }

    /**
     * Shows the loaded ad: the listener hears onAdOpened, onAdClosed(false) and onAdResumed on the
     * main looper. Without a loaded ad nothing is shown and false is returned.
     */
    public boolean l(Context context) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("Interstitial", "shown");
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed(false);
                    listener.onAdResumed();
                }
            }
        });
        return true;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
