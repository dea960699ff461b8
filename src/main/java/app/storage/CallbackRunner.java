/*
 * Adapts an Action to Runnable so it can be posted to a handler or executor.
 */
package app.storage;

final class CallbackRunner implements Runnable {
  final Action target;

  CallbackRunner(Action action) {
    this.target = action;
  }

  @Override
  public final void run() {
    target.perform();
  }
}
