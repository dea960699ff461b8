/*
 * Loads the install time on whatever thread runs it, so the LazySupplier is filled before
 * getInstallTime() callers need it.
 */
package app.storage;

final class PrefetchTask implements Runnable {
  final AppProperties owner;

  PrefetchTask(AppProperties properties) {
    this.owner = properties;
  }

  @Override
  public final void run() {
    owner.installTimeCache.get();
  }
}
