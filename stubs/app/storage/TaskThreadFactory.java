// Stand-in for the SDK's thread factory of the BackgroundTask pool: numbered threads.
package app.storage;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class TaskThreadFactory implements ThreadFactory {
  private final AtomicInteger count = new AtomicInteger();

  @Override
  public Thread newThread(Runnable r) {
    return new Thread(r, "BackgroundTask #" + count.incrementAndGet());
  }
}
