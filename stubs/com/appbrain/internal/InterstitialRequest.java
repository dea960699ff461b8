// Stand-in for the SDK's interstitial, the ad display itself: a placeholder screen in a dialog or in AppBrainActivity.
package com.appbrain.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

import adapi.ScreenType;
import app.storage.ThreadUtil;
import com.appbrain.AppBrainActivity;
import protos.AdSelector;
import protos.OfferWallSource;

final class InterstitialRequest {
    private static final AtomicInteger nextScreenId = new AtomicInteger(1);

    private final InterstitialOptions options;
    private Activity activity;

    // The selectors and the last two arguments are for the ad server, which is not rebuilt.
    InterstitialRequest(InterstitialOptions options, AdSelector includes, Object listener,
            boolean preloaded) {
        this.options = options;
    }

    // Finds the activity to show over: the context's, or else the current one.
    void prepare(Context context) {
        activity = ThreadUtil.getActivity(context);
        if (activity == null) {
            activity = ActivityTracker.getActivity();
        }
    }

    /**
     * Shows with the chance showRate, over a live activity, from any thread; true when the
     * placeholder was put up.
     */
    boolean show(Context context, AdSelector excludes, double showRate, OfferWallSource source) {
        final Activity host = activity;
        if (host == null || ThreadUtil.isActivityDestroyed(host) || Math.random() >= showRate) {
            return false;
        }
        final Bundle args = new Bundle();
        args.putInt("aid", nextScreenId.getAndIncrement());
        if (source != null) {
            args.putString("src", source.name());
        }
        final boolean dialog = options.screenType == ScreenType.DIALOG;
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (dialog) {
                    InterstitialDialogFragment fragment = new InterstitialDialogFragment();
                    fragment.setArguments(args);
                    host.getFragmentManager().beginTransaction()
                            .add(fragment, "appbrain_interstitial").commitAllowingStateLoss();
                } else {
                    AppBrainActivity.start(host, args);
                }
            }
        });
        return true;
    }
}
