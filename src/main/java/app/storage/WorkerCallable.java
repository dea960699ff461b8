/*
 * Callable run by a pool thread for a BackgroundTask. It marks the task started, lowers the thread
 * to background priority, runs doInBackground() with args set by start(), posts the result to the
 * main thread and returns it to the future.
 */
package app.storage;

import android.os.Process;

import java.util.concurrent.Callable;

final class WorkerCallable implements Callable {
  final BackgroundTask task;
  Object[] args;

  WorkerCallable(BackgroundTask task) {
    this.task = task;
  }

  @Override
  public final Object call() {
    // Set before any work, so TaskFuture.done() does not post a second result.
    task.started.set(true);
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    Object result = task.doInBackground();
    BackgroundTask.postResult(task, result);
    return result;
  }
}
