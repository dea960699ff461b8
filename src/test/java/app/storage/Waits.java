package app.storage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds that the pool threads make true; fails after 5 s. */
final class Waits {
  static void idleUntil(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (true) {
      // Idles before each check, so results the pool posts to the main thread get run. The 5 ms
      // sleep gives the pool time to work.
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) {
        return;
      }
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(5);
    }
  }
}
