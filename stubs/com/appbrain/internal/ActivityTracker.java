// Stand-in for the SDK's current activity, weakly held; an interstitial shows over it when given no activity.
package com.appbrain.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;

final class ActivityTracker {
    private static volatile WeakReference<Activity> current = new WeakReference<Activity>(null);

    static void setActivity(Activity activity) {
        current = new WeakReference<Activity>(activity);
    }

    static Activity getActivity() {
        return current.get();
    }
}
