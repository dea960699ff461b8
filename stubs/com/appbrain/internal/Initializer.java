// Stand-in for the SDK's start-up owner that DelayedStartTask reports the first start to: it stores when that was.
package com.appbrain.internal;

import android.content.SharedPreferences;

import app.storage.TaskRunner;

final class Initializer {
    static void onFirstStart(Initializer owner) {
        SharedPreferences.Editor edit = TaskRunner.getInstance().getStore().edit();
        edit.putLong("first_start", System.currentTimeMillis());
        TaskRunner.commit(edit);
    }
}
