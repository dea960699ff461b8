// Stand-in for the handle of a task scheduled by DelayScheduler.
package scheduler;

import android.os.Handler;

public final class TaskHandle {
    private final Handler handler;
    private final Runnable task;

    TaskHandle(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    /** Drops the task if it hasn't run yet. */
    public void cancel() {
        handler.removeCallbacks(task);
    }
}
