/*
 * Runnable that calls the event reporter's static resume for its owner when run.
 */
package com.appbrain.internal;

final class ResumeTask implements Runnable {

    final EventReporter owner;

    ResumeTask(EventReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        EventReporter.resume(owner);
    }
}
