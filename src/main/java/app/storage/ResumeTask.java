package app.storage;

final class ResumeTask implements Runnable {
  final FileStore store;

  ResumeTask(FileStore store) {
    this.store = store;
  }

  @Override
  public final void run() {
    // Cleared before queuing the flush so a later change can schedule another write.
    store.writePending.set(false);
    BackgroundTask.execute(store.flushTask);
  }
}
