package app.storage;

final class ResumeTask implements Runnable {
  final FileStore store;

  ResumeTask(FileStore store) {
    this.store = store;
  }

  @Override
  public final void run() {
    FileStore s = store;
    // Cleared before queuing the flush so a later change can schedule another write.
    s.writePending.set(false);
    BackgroundTask.execute(s.flushTask);
  }
}
