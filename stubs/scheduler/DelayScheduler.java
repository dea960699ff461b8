// Stand-in for the ads core delay scheduler: runs a task on the main looper after a delay.
package scheduler;

import android.os.Handler;
import android.os.Looper;
import task.TaskCallback;

public final class DelayScheduler {
    private static final DelayScheduler INSTANCE = new DelayScheduler();

    public static DelayScheduler getInstance() {
        return INSTANCE;
    }

    /** The callback, if any, hears whether the task ran through or threw. */
    public TaskHandle schedule(long delayMillis, Runnable runnable, TaskCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task = () -> {
            try {
                runnable.run();
            } catch (RuntimeException e) {
                if (callback != null) {
                    callback.onError(e);
                }
                return;
            }
            if (callback != null) {
                callback.onComplete();
            }
        };
        handler.postDelayed(task, delayMillis);
        return new TaskHandle();
    }
}
