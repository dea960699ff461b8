/*
 * A short-lived background thread that posts a ConsentDialogTask to the activity's UI thread and
 * then sleeps 10 ms before ending.
 */
package com.privanex.magicwand;

@SuppressWarnings("CanBeFinal")
final class ConsentDialogThread extends Thread {
    final ConsentButtonSprite owner;
    ConsentDialogThread(ConsentButtonSprite consentButtonSprite) {
        super();
        owner = consentButtonSprite;
    }


    @Override
    public final void run() {
        try {
            // Dialog views must be built on the UI thread, so the task is posted rather than run
            // here; the sleep comes after posting and does not delay it.
            owner.menuScene.activity.runOnUiThread(new ConsentDialogTask(this));
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
