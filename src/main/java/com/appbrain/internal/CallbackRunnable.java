package com.appbrain.internal;

/**
 * Triggers the owner's send when run, for use as a posted callback.
 */
final class CallbackRunnable implements Runnable {

    final EventReporter owner;

    CallbackRunnable(EventReporter owner2) {
        owner = owner2;
    }

    @Override
    public final void run() {
        owner.send();
    }
}
