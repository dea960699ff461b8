/*
 * Runs on the UI thread, building a TermsDialog for the activity reached through the delayer's
 * owner and showing it through show2.
 */
package com.privanex.magicwand;

final class UiRunnable implements Runnable {
    final ThreadDelayer delayer;

    UiRunnable(ThreadDelayer delayer) {
        this.delayer = delayer;
    }

    @Override
    public final void run() {
        // Создаём TermsDialog с контекстом main Activity
        TermsDialog dialog = new TermsDialog(this.delayer.owner.holder.activity);
        
        dialog.show2();
    }
}
