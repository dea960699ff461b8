package com.appbrain.internal;

import android.app.Activity;

/**
 * Defers the resume bookkeeping onto the tracker's serial executor so it runs in order with create
 * and stop tasks.
 */
final class ActivityResumeTask implements Runnable {
    final Activity activity;
    final boolean allowed;
    final ActivityLifecycleTracker host;

    ActivityResumeTask(
            ActivityLifecycleTracker host,
            Activity activity,
            boolean allowed) {
        this.host = host;
        this.activity = activity;
        this.allowed = allowed;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.onActivityResumed(host, activity, allowed);
    }
}
