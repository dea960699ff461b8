package com.appbrain.internal;

/**
 * Resumes the owner's reporting when run.
 */
final class ResumeTask implements Runnable {

    final EventReporter owner;

    ResumeTask(EventReporter owner2) {
        owner = owner2;
    }

    @Override
    public final void run() {
        EventReporter.resume(owner);
    }
}
