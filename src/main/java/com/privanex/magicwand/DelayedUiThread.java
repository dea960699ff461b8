/*
 * Waits 200 ms off the UI thread, then posts a StartupRunnable to the activity's UI thread.
 */
package com.privanex.magicwand;

@SuppressWarnings("CanBeFinal")
final class DelayedUiThread extends Thread {
    final MainActivity activity;

    DelayedUiThread(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        try {
            // If the sleep is interrupted, the runnable is never posted; only the stack trace is
            // printed.
            Thread.sleep(200);
            activity.runOnUiThread(new StartupRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
