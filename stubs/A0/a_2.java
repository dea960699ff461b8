// Stand-in for the Google Mobile Ads rewarded ad (obfuscated A0.a_2): loads, then reports shown and dismissed.
package A0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import q0.AdRequest;
import q0.i_2;

public class a_2 {
    private final String adUnitId;
    private final AdRequest request;
    private i_2 callback;
    private boolean shown;

    private a_2(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    /** Loads an ad for the unit and request; the callback gets it on the main looper. */
    public static void b(Context context, String adUnitId, AdRequest request, final b_2 loadCallback) {
        final a_2 ad = new a_2(adUnitId, request);
        post(new Runnable() {
            @Override
            public void run() {
                loadCallback.c(ad);
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void c(i_2 contentCallback) {
        callback = contentCallback;
    }

    /**
     * Shows the ad (the game calls it load): the callback hears shown, then dismissed, on the main
     * looper. An ad shows once; a second show reports a show error.
     */
    public void load(Activity activity) {
        final i_2 cb = callback;
        if (shown) {
            if (cb != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        cb.c(new q0.a_2());
                    }
                });
            }
            return;
        }
        shown = true;
        Log.i("RewardedAd", "shown: " + adUnitId);
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.e();
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    cb.b();
                }
            });
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The request the ad was loaded with. */
    public AdRequest getAdRequest() {
        return request;
    }

    public boolean isShown() {
        return shown;
    }
}
