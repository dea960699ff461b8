/*
 * Runnable that carries the tracker, an activity and its SDK flag into
 * ActivityLifecycleTracker.onActivityResumed, so the tracker's executor can run the resume
 * handling later with the values captured at resume time.
 */
package com.appbrain.internal;

import android.app.Activity;

final class ActivityResumeTask implements Runnable {
    final Activity activity;
    final boolean sdkActivity;
    final ActivityLifecycleTracker host;

    ActivityResumeTask(
            ActivityLifecycleTracker host,
            Activity activity,
            boolean sdkActivity) {
        this.host = host;
        this.activity = activity;
        this.sdkActivity = sdkActivity;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.onActivityResumed(host, activity, sdkActivity);
    }
}
