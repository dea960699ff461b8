/*
 * Tests BackgroundTask's single-run contract. start runs doInBackground off the calling thread and
 * hands its result to onPostExecute on the main thread. A second start throws, with a message that
 * depends on whether the first run is still going. The static execute runs a Runnable on a pool
 * thread.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

  /**
   * Records which thread runs each step. The latch holds the background step until a test releases
   * it, so the running state can be observed. The fields are volatile because one thread writes
   * them and another reads them.
   */
  static final class Recorder extends BackgroundTask {
    final CountDownLatch release = new CountDownLatch(1);
    volatile Thread worker;
    volatile Thread poster;
    volatile Object delivered;

    @Override
    protected Object doInBackground() {
      worker = Thread.currentThread();
      try {
        // The wait is capped at 5 seconds, so a task that is never released ends instead of
        // hanging the run.
        release.await(5, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
      return "done";
    }

    @Override
    protected void onPostExecute(Object result) {
      poster = Thread.currentThread();
      delivered = result;
    }
  }

  @Test
  public void startRunsInBackgroundAndDeliversOnTheMainThread() throws Exception {
    Thread main = Thread.currentThread();
    Recorder task = new Recorder();
    // start is called from the test thread, which Robolectric runs as the main thread, so poster
    // is expected to be this thread.
    task.start();
    task.release.countDown();
    // delivered turns non-null only once onPostExecute has run, which ends the wait.
    Waits.idleUntil(() -> task.delivered != null);
    assertNotSame(main, task.worker);
    assertSame(main, task.poster);
    assertEquals("done", task.delivered);
  }

  @Test
  public void aSecondStartThrowsWhileRunningAndAfterwards() throws Exception {
    Recorder task = new Recorder();
    task.start();
    // The task is still blocked on the latch here, so this start meets the running state. The
    // start after delivery meets the finished state, and each has its own message.
    IllegalStateException running = assertThrows(IllegalStateException.class, task::start);
    assertTrue(running.getMessage().contains("already running"));
    task.release.countDown();
    Waits.idleUntil(() -> task.delivered != null);
    IllegalStateException ran = assertThrows(IllegalStateException.class, task::start);
    assertTrue(ran.getMessage().contains("already been executed"));
  }

  @Test
  public void executeRunsARunnableOnThePool() throws Exception {
    AtomicReference<Thread> ranOn = new AtomicReference<>();
    CountDownLatch ran = new CountDownLatch(1);
    BackgroundTask.execute(() -> {
      ranOn.set(Thread.currentThread());
      ran.countDown();
    });
    // The 5 second bound turns a pool that never runs the task into a failure instead of a hang.
    assertTrue(ran.await(5, TimeUnit.SECONDS));
    assertNotSame(Thread.currentThread(), ranOn.get());
  }
}
