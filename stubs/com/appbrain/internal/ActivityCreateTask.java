// Stand-in for the SDK's create task: runs the tracker's onRestore on its serial executor.
package com.appbrain.internal;

import android.os.Bundle;

final class ActivityCreateTask implements Runnable {
    final Bundle savedInstanceState;

    ActivityCreateTask(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.onRestore(savedInstanceState);
    }
}
