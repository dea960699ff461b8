/*
 * Posts a UiRunnable to the activity's UI thread from this background thread, then sleeps 10 ms.
 * The sleep comes after the post, so it doesn't delay the post.
 */
package com.privanex.magicwand;

final class ThreadDelayer extends Thread {
    final DialogDismissClickListener2 owner;

    ThreadDelayer(DialogDismissClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.holder.activity.runOnUiThread(new UiRunnable(this));
            Thread.sleep(10L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
