package com.appbrain.internal;

import android.content.Context;

import app.storage.ThreadUtil;

final class DelayedStartTask implements Runnable {
    final Initializer owner;
    final boolean firstStart;
    final Context context;

    DelayedStartTask(Initializer owner, boolean firstStart, Context context) {
        this.owner = owner;
        this.firstStart = firstStart;
        this.context = context;
    }

    @Override
    public final void run() {
        // Only on the first start is remote config refreshed before onFirstStart.
        if (firstStart) {
            RemoteConfig.refresh();
            Initializer.onFirstStart(owner);
        }
        // Runs on every start, and the result can be whatever ThreadUtil.getActivity returns for
        // this context.
        ActivityTracker.setActivity(ThreadUtil.getActivity(context));
    }
}
