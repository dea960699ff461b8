/*
 * Static shortcut that passes a delay, a runnable and a callback to the DelayScheduler singleton
 * and returns its TaskHandle.
 */
package ads.core;

import scheduler.DelayScheduler;
import scheduler.TaskHandle;

import task.TaskCallback;

public final class TaskScheduler {
    public static TaskHandle schedule(long delay, Runnable runnable, TaskCallback callback) {
        return DelayScheduler.getInstance().schedule(delay, runnable, callback);
    }
}
