/*
 * Polls the activity's startup flags off the UI thread, then posts StartupRunnable2 to the UI
 * thread to choose between consent and terms.
 */
package com.privanex.magicwand;

@SuppressWarnings("CanBeFinal")
final class StartupPollThread extends Thread {
    final StartGameTimerCallback owner;

    StartupPollThread(StartGameTimerCallback startGameTimerCallback) {
        super();
        owner = startGameTimerCallback;
    }

    @Override
    public final void run() {
        // The wait is capped at about 2 s (20 sleeps of 100 ms) and ends early once any one of the
        // three flags is true; the runnable is posted in either case.
        int counter = 0;
        // Poll up to 20 times, 100 ms apart, until any startup flag is set
        while (counter < 20 && !owner.activity.configLoaded && !owner.activity.texturesLoaded && !owner.activity.scenesCreated)
            try {
                Thread.sleep(100);
                counter++;
            } catch (InterruptedException e) {
                // An interrupt becomes a RuntimeException, which ends the thread without posting
                // the runnable.
                throw new RuntimeException(e);
            }

        owner.activity.runOnUiThread(new StartupRunnable2(this));
    }
}
