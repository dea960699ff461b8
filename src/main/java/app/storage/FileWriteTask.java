/*
 * Writes a FileStore to its file when run. Any exception is logged and swallowed, so a failed
 * write does not propagate to the running thread.
 */
package app.storage;

final class FileWriteTask implements Runnable {
  final FileStore store;

  FileWriteTask(FileStore store) {
    this.store = store;
  }

  @Override
  public final void run() {
    try {
      FileStore.writeFile(store, store.file);
    } catch (Exception e) {
      Logger.error("Couldn't write to " + store.file, e);
    }
  }
}
