/*
 * Runs one piece of work per instance on a shared fixed thread pool and delivers the result on the
 * main thread. start() moves status from 1 to 2 and hands the executor a TaskFuture that wraps a
 * WorkerCallable. The callable runs doInBackground() and posts through ResultPoster, which calls
 * onPostExecute() unless cancelled and then sets status 3. If the future ends before the callable
 * started, TaskFuture posts a null result instead.
 */
package app.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {
  private static volatile ExecutorService executor;

  /**
   * 1 is the state start() accepts; start() sets 2, and ResultPoster sets 3 after delivery.
   */
  volatile int status = 1;

  final AtomicBoolean cancelled = new AtomicBoolean();
  /**
   * Set at the start of WorkerCallable.call(); postCancelResult checks it so a result is not
   * posted twice.
   */
  final AtomicBoolean started = new AtomicBoolean();

  private final FutureTask future;
  private final WorkerCallable worker;

  public static final ExecutorService THREAD_POOL_EXECUTOR;

  public BackgroundTask() {
    this.worker = new WorkerCallable(this);
    this.future = new TaskFuture(this, worker);
  }

  protected abstract Object doInBackground();

  protected abstract void onPostExecute(Object result);

  static void postResult(BackgroundTask task, Object result) {
    ThreadUtil.mainHandler.post(new ResultPoster(task, result));
  }

  public static void execute(Runnable r) {
    executor.execute(r);
  }

  static void postCancelResult(BackgroundTask task, Object result) {
    if (!task.started.get()) {
      ThreadUtil.mainHandler.post(new ResultPoster(task, result));
    }
  }

  public final void start(Object... args) {
    Executor exec = executor;
    int st = status;
    String err = "Cannot execute task: ";
    // Other statuses go through TaskStateMap: mapped values 1 and 2 throw, and any other value
    // falls through.
    if (st != 1) {
      switch (TaskStateMap.ordinalMap[androidx.fragment.app.n0_2.b(st)]) {
        case 1:
          throw new IllegalStateException(err + "the task is already running.");
        case 2:
          throw new IllegalStateException(err + "the task has already been executed (a task can be executed only once)");
        default:
          break;
      }
    }
    status = 2;
    // Args are stored before submission, so the pool thread sees them when it runs the future.
    worker.args = args;
    exec.execute(future);
  }

  static {
    TaskThreadFactory threadFactory = new TaskThreadFactory();
    int cpus = DeviceEnvironment.getInstance().getCpuCount();
    // Two threads per CPU, clamped to 4..16: 1 CPU gives 4, 4 CPUs give 8, and 12 CPUs give 16.
    int poolSize = Math.min(16, Math.max(4, cpus * 2));
    THREAD_POOL_EXECUTOR = Executors.newFixedThreadPool(
            poolSize,
            threadFactory
    );

    executor = THREAD_POOL_EXECUTOR;
  }
}
