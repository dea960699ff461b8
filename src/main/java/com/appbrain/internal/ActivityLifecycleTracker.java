/*
 * Tracks which activities are currently resumed, so it can measure how long the user was away from
 * the app and offer an interstitial on their return. onCreate, onResume and onPause do no work
 * themselves: each wraps its arguments in a task and hands it to one SerialExecutor, and the
 * static handlers run inside those tasks. When the last tracked activity stops, the current time
 * is stored under "usrcmbtr_timestamp". The next resume reads that time to compute the gap, clears
 * it, and passes the gap to the shared interstitial manager through a TimeAwayFilter.
 */
package com.appbrain.internal;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;

import app.storage.TaskRunner;
import util.Preferences;
import util.SerialExecutor;

final class ActivityLifecycleTracker {
    /**
     * Holds activities that have resumed and not yet stopped; an empty set means no tracked
     * activity is visible. Only onActivityStopped and onActivityResumed change it.
     */
    final HashSet<Activity> resumedActivities = new HashSet<Activity>();
    private final SerialExecutor scheduler = new SerialExecutor();

    // Removes the stored time at which all activities were stopped.
    private static void clearTimestamp() {
        Preferences prefs = TaskRunner.getInstance().getStore();
        // Writes only when a timestamp is present, so no commit is made when there is nothing to
        // remove.
        if (prefs.getLong("usrcmbtr_timestamp", 0L) != 0L) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.remove("usrcmbtr_timestamp");
            TaskRunner.commit(edit);
        }
    }

    /**
     * A null saved state means a fresh creation rather than a restore, so a leftover away
     * timestamp is dropped and the next resume reports zero time away.
     */
    static void onRestore(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            clearTimestamp();
        }
    }

    static void onActivityStopped(ActivityLifecycleTracker tracker,
            Activity activity) {
        tracker.resumedActivities.remove(activity);
        // The time is recorded only when the last activity leaves, and an existing timestamp is
        // kept, so the away time counts from the first moment the app had no resumed activity.
        if (tracker.resumedActivities.isEmpty()) {
            Preferences prefs = TaskRunner.getInstance().getStore();
            if (prefs.getLong("usrcmbtr_timestamp", 0L) == 0L) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
                TaskRunner.commit(edit);
            }
        }
    }

    static void onActivityResumed(ActivityLifecycleTracker tracker,
            Activity activity, boolean sdkActivity) {
        Preferences prefs = TaskRunner.getInstance().getStore();
        // Stays 0 when no timestamp was stored, for example after a fresh creation; TimeAwayFilter
        // then rejects every event, because it requires at least 5000 ms.
        long timeAway = 0;
        long timestamp = prefs.getLong("usrcmbtr_timestamp", 0L);
        if (timestamp != 0L) {
            // Example: stopped at 1,000,000 ms and resumed at 1,030,000 ms gives 30,000 ms away.
            timeAway = System.currentTimeMillis() - timestamp;
        }
        tracker.resumedActivities.add(activity);
        clearTimestamp();
        // The SDK's own activities never trigger an interstitial; this resume path only offers
        // events of type 1.
        if (!sdkActivity) {
            InterstitialManagerHolder.INSTANCE.tryShow(activity, 1,
                    new TimeAwayFilter(timeAway));
        }
    }

    final void onResume(Activity activity) {
        boolean sdkActivity = SdkUtil.isSdkActivity(activity);
        scheduler.execute(new ActivityResumeTask(this, activity, sdkActivity));
    }

    final void onCreate(final Bundle savedInstanceState) {
        scheduler.execute(new ActivityCreateTask(savedInstanceState));
    }

    /**
     * Pausing queues the stop task, so the away timestamp is taken when the last tracked activity
     * pauses.
     */
    final void onPause(Activity activity) {
        scheduler.execute(new ActivityStopTask(this, activity));
    }
}
