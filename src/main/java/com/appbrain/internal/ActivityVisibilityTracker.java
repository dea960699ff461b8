package com.appbrain.internal;

import android.app.Activity;

final class ActivityVisibilityTracker {

    private boolean wasVisible = false;

    final void onActivityStateChanged(Activity activity) {
        boolean visible = WindowVisibility.isVisible(activity);
        // Posts a one-time ad check only when the activity becomes visible: it was not visible
        // before and is visible now.
        if (visible && !this.wasVisible) {
            app.storage.TaskRunner.getInstance().runInBackground(new AdShowOnceRunnable(activity));
        }
        this.wasVisible = visible;
    }
}
