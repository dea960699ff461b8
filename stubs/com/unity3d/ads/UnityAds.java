// Stand-in for Unity Ads (com.unity3d.ads.UnityAds): initialise, load and show report to their listeners.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    /** Never reported: initialising always completes. */
    public enum UnityAdsInitializationError {
    }

    /** Never reported: loading always succeeds. */
    public enum UnityAdsLoadError {
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    private static final Set<String> loaded = new HashSet<>();

    private UnityAds() {
    }

    /** Initialises for the game id: the listener hears completion on the main looper. */
    public static void initialize(Context context, final String game, boolean testMode,
            final IUnityAdsInitializationListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                Log.i("UnityAds", "initialised, game " + game);
                if (listener != null) {
                    listener.onInitializationComplete();
                }
            }
        });
    }

    /** Loads an ad for the placement: the listener hears it loaded on the main looper. */
    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                loaded.add(placementId);
                if (listener != null) {
                    listener.onUnityAdsAdLoaded(placementId);
                }
            }
        });
    }

    /**
     * Shows the loaded ad of the placement: the listener hears start, then completion, on the main
     * looper. A placement with no loaded ad reports NOT_READY. A shown ad has to be loaded again.
     */
    public static void show(Activity activity, final String placementId, UnityAdsShowOptions options,
            final IUnityAdsShowListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!loaded.remove(placementId)) {
                    if (listener != null) {
                        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                                "No ad loaded for " + placementId);
                    }
                    return;
                }
                Log.i("UnityAds", "shown: " + placementId);
                if (listener != null) {
                    // Start and completion arrive together with nothing on screen; Unity Ads shows
                    // a full-screen ad between them.
                    listener.onUnityAdsShowStart(placementId);
                    listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                }
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
