/*
 * A short-lived thread that posts a RatingDialogRunnable to the UI thread, then sleeps 10 ms
 * before ending; an interrupt only prints its trace.
 */
package com.privanex.magicwand;

final class DialogDelayThread extends Thread{
  final DialogDismissClickListener owner;
      DialogDelayThread(DialogDismissClickListener owner) {
        this.owner = owner;
      }
    @Override
    public final void run() {
      try {
        owner.holder.activity.runOnUiThread(new RatingDialogRunnable(this));
        Thread.sleep(10);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
}
