/*
 * Runs on the UI thread after polling: if configLoaded is true it requests consent, otherwise it
 * shows a TermsDialog.
 */
package com.privanex.magicwand;

final class StartupRunnable2 implements Runnable {
    final StartupPollThread owner;

    StartupRunnable2(StartupPollThread startupPollThread) {
        super();
        owner = startupPollThread;
    }

    @Override
    public final void run() {
        // Only configLoaded decides here; if polling stopped on texturesLoaded or scenesCreated,
        // or timed out, the terms dialog is shown.
        if (owner.owner.activity.configLoaded) {
            MainActivity.requestConsent(owner.owner.activity);
        } else {
            TermsDialog termsAlert = new TermsDialog(owner.owner.activity);
            termsAlert.show2();
        }
    }
}
