// Stand-in for the SDK's sampling task base: app.storage.BackgroundTask under the hook names computeScore/deliverSample.
package util;

public abstract class BackgroundTask extends app.storage.BackgroundTask {
    protected abstract Object computeScore();

    protected abstract void deliverSample(Object result);

    @Override
    protected final Object doInBackground() {
        return computeScore();
    }

    @Override
    protected final void onPostExecute(Object result) {
        deliverSample(result);
    }
}
