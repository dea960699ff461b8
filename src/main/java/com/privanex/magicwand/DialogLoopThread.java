/*
 * Thread that posts a single ShowDialogTask to the activity's UI thread, sleeps 10 ms and ends; it
 * does not loop.
 */
package com.privanex.magicwand;

final class DialogLoopThread extends Thread {
    final StartGameTimerCallback scene;

    DialogLoopThread(final StartGameTimerCallback scene) {
        this.scene = scene;
    }

    @Override
    public final void run(){
        try {
            scene.activity.runOnUiThread(new ShowDialogTask(this));
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
