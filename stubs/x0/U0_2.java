// Stand-in for the Google Mobile Ads SDK singleton (obfuscated x0.U0_2): keeps the request configuration, initialises.
package x0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import init.InitCompleteListener;
import q0.m_2;

public final class U0_2 {
    private static final U0_2 INSTANCE = new U0_2();

    private m_2 configuration;

    private U0_2() {
    }

    public static U0_2 d() {
        return INSTANCE;
    }

    /** Sets the request configuration that later requests follow. */
    public void m(m_2 requestConfiguration) {
        configuration = requestConfiguration;
    }

    /** Initialises the SDK: the listener hears completion on the main looper. */
    public void i(Context context, final InitCompleteListener listener) {
        // Nothing is initialised here; completion is only posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete();
                }
            }
        });
    }

    /** The configuration last given to m(..), null before any. */
    public m_2 getRequestConfiguration() {
        return configuration;
    }
}
