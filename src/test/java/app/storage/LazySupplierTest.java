/*
 * Checks that LazySupplier calls its factory again while the factory returns null, and caches the
 * first non-null value.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazySupplierTest {

  @Test
  public void computesOnceAndRetriesANullResult() {
    AtomicInteger calls = new AtomicInteger();
    // The factory yields null on calls 1 and 2 and v from call 3. The fourth get therefore reuses
    // the cached v, and the call count stays at 3.
    LazySupplier value = new LazySupplier(() -> calls.incrementAndGet() < 3 ? null : "v");
    assertFalse(value.isLoaded());
    assertNull(value.get());
    assertNull(value.get());
    assertEquals("v", value.get());
    assertEquals("v", value.get());
    assertEquals(3, calls.get());
  }
}
