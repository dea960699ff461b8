/*
 * Runnable that, when run, hands its wrapped task and delay to the owning TaskQueue's
 * forwardDelayed, so that call happens on whichever thread runs it.
 */
package app.storage;

final class DelayedRunnable implements Runnable {
    final long delayMillis;
    final TaskQueue owner;
    final Runnable task;

    DelayedRunnable(TaskQueue taskQueue, Runnable task, long delayMillis) {
        this.owner = taskQueue;
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        this.owner.forwardDelayed(task, delayMillis);
    }
}
