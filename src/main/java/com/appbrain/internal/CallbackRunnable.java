/*
 * Runnable that makes the event reporter send its pending data when run.
 */
package com.appbrain.internal;

final class CallbackRunnable implements Runnable {

    final EventReporter owner;

    CallbackRunnable(EventReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.send();
    }
}
