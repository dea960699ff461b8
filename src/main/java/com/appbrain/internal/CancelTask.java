package com.appbrain.internal;

/**
 * Cancels the owning web dialog when run.
 */
final class CancelTask implements Runnable {

    final AdWebDialog owner;

    CancelTask(AdWebDialog owner2) {
        owner = owner2;
    }

    @Override
    public final void run() {
        owner.cancel();
    }
}
