// Stand-in for a completed task of the Firebase tasks API (readable tasks.TaskResult), returned by remote config.
package tasks;

import android.os.Handler;
import android.os.Looper;

public class TaskResult {
    private final boolean successful;

    public TaskResult(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** The task is complete: the listener hears it on the main looper. */
    public TaskResult addListener(final ResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(TaskResult.this);
            }
        });
        return this;
    }
}
