/*
 * Runs on the main thread and passes the result to onPostExecute unless the task was cancelled.
 * Status 3 is set in either case.
 */
package app.storage;

final class ResultPoster implements Runnable {
  final BackgroundTask task;
  final Object result;

  ResultPoster(BackgroundTask task, Object result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    if (!task.cancelled.get()) {
      task.onPostExecute(result);
    }
    task.status = 3;
  }
}
