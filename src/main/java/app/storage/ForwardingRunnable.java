/*
 * Runnable that, when run, passes its wrapped task to the owning TaskQueue's forward method.
 */
package app.storage;

final class ForwardingRunnable implements Runnable {
    final TaskQueue owner;
    final Runnable task;

    ForwardingRunnable(TaskQueue taskQueue, Runnable task) {
        this.owner = taskQueue;
        this.task = task;
    }

    @Override
    public final void run() {
        this.owner.forward(task);
    }
}
