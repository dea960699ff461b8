// Stand-in for the SDK's start-up owner: its start runs DelayedStartTask and hands the application's activity lifecycle to one ActivityLifecycleTracker; DelayedStartTask reports the first start to it, and it stores when that was.
package com.appbrain.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.storage.TaskRunner;
import app.storage.ThreadUtil;

public final class Initializer {
    private Initializer() {
    }

    /** Starts the SDK's own work after TaskRunner.init; the first start is one with no first_start stored. */
    public static void start(Context context) {
        boolean firstStart = TaskRunner.getInstance().getStore().getLong("first_start", 0L) == 0L;
        ThreadUtil.postToMain(new DelayedStartTask(new Initializer(), firstStart, context));
        final ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        tracker.onCreate(savedInstanceState);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        tracker.onResume(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        tracker.onPause(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    static void onFirstStart(Initializer owner) {
        SharedPreferences.Editor edit = TaskRunner.getInstance().getStore().edit();
        edit.putLong("first_start", System.currentTimeMillis());
        TaskRunner.commit(edit);
    }
}
