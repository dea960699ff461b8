// Stand-in for the handle of a task scheduled by DelayScheduler; its callers only hand it on.
package scheduler;

public final class TaskHandle {
    TaskHandle() {
    }
}
