/*
 * Clears the store's pending-write flag, then submits the store's flush task to BackgroundTask's
 * shared executor.
 */
package app.storage;

final class QueueWriteTask implements Runnable {
  final FileStore store;

  QueueWriteTask(FileStore store) {
    this.store = store;
  }

  @Override
  public final void run() {
    store.writePending.set(false);
    BackgroundTask.execute(store.flushTask);
  }
}
