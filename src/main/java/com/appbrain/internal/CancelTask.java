/*
 * Runnable that cancels the ad web dialog it holds when it runs.
 */
package com.appbrain.internal;

final class CancelTask implements Runnable {

    final AdWebDialog owner;

    CancelTask(AdWebDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.cancel();
    }
}
