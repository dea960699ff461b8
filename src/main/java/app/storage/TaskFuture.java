/*
 * FutureTask whose done() hook runs on completion or cancellation. It posts through
 * postCancelResult, which posts only if WorkerCallable never started, so a task cancelled before
 * running still reaches ResultPoster with null. A failure in doInBackground() is rethrown from
 * done() as a RuntimeException.
 */
package app.storage;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture extends FutureTask {
  final BackgroundTask owner;

  TaskFuture(BackgroundTask task, Callable callable) {
    super(callable);
    owner = task;
  }

  @Override
  protected final void done() {
    try {
      Object result = get();
      BackgroundTask.postCancelResult(owner, result);
    } catch (InterruptedException ignored) {
      // thread was interrupted
    } catch (ExecutionException e) {
      throw new RuntimeException(
              "An error occurred while executing doInBackground()",
              e.getCause());
    } catch (CancellationException e) {
      BackgroundTask.postCancelResult(owner, null);
    }
  }
}
