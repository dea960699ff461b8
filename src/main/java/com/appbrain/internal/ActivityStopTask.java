/*
 * Runnable that later calls ActivityLifecycleTracker.onActivityStopped with the captured tracker
 * and activity, so the stop handling runs as a task of the tracker's executor.
 */
package com.appbrain.internal;

import android.app.Activity;

final class ActivityStopTask implements Runnable {
    final Activity activity;
    final ActivityLifecycleTracker host;

    ActivityStopTask(ActivityLifecycleTracker host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.onActivityStopped(host, activity);
    }
}
