// Stand-in for the SDK's fetch task base: a BackgroundTask under the hook names fetchBytes/deliver.
package app.storage;

abstract class BaseTask extends BackgroundTask {
  protected abstract Object fetchBytes();

  protected abstract void deliver(Object result);

  @Override
  protected final Object doInBackground() {
    return fetchBytes();
  }

  @Override
  protected final void onPostExecute(Object result) {
    deliver(result);
  }
}
