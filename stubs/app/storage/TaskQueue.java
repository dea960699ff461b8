// Stand-in for the SDK's task queue that ForwardingRunnable and DelayedRunnable hand tasks to.
package app.storage;

public interface TaskQueue {
  void forward(Runnable task);

  void forwardDelayed(Runnable task, long delayMillis);
}
