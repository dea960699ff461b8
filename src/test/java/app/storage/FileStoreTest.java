/*
 * Exercises FileStore, which keeps named key-value stores as files under ab in the app's files
 * dir, with one open instance per name. Writes are batched for 100 ms on the main looper. A
 * same-named SharedPreferences is imported on first open, and a file that cannot be read is
 * deleted. Tests clear the instance map before reopening, so the store is read back from its file.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileStoreTest {
  private final Context ctx = RuntimeEnvironment.getApplication();

  /** Drops the open stores, as a new process would start without them. */
  private static void forgetOpenStores() throws Exception {
    // Reflection reaches the private static map of open stores. Clearing it makes the next open
    // read the file.
    Field f = FileStore.class.getDeclaredField("instances");
    f.setAccessible(true);
    ((Map) f.get(null)).clear();
  }

  /** Lets the 100 ms batching delay pass, then waits for the pool to write the file. */
  private void flush(String name) throws Exception {
    File file = new File(ctx.getFilesDir(), "ab/" + name + ".dat");
    // The old timestamp lets the wait tell a new write from a file left by an earlier test. It
    // also waits until no .tmp file with the same path remains.
    long before = file.lastModified();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    Waits.idleUntil(() -> file.exists() && file.lastModified() != before
        && !new File(file.getPath() + ".tmp").exists());
  }

  @Test
  public void valuesSurviveCommitAndReopenInOneBatchedWrite() throws Exception {
    FileStore store = FileStore.open(ctx, "roundtrip");
    store.edit().putString("name", "wand").putLong("big", 5_000_000_000L).putInt("lvl", 3)
        .putString("gone", "x").commit();
    store.edit().putBoolean("on", true).remove("gone").commit();
    File file = new File(ctx.getFilesDir(), "ab/roundtrip.dat");
    // At 99 ms nothing has been written yet. flush then idles 100 ms more and waits for both
    // commits to land in one file.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
    assertFalse("written before the batch delay", file.exists());
    flush("roundtrip");

    forgetOpenStores();
    FileStore reopened = FileStore.open(ctx, "roundtrip");
    assertEquals("wand", reopened.getString("name", null));
    assertEquals(5_000_000_000L, reopened.getLong("big", 0L));
    // getInt takes the default first and the key second, the reverse order of getLong and
    // getString.
    assertEquals(3, reopened.getInt(0, "lvl"));
    // The boolean is expected back through getLong as 1.
    assertEquals(1L, reopened.getLong("on", 0L));
    // The key put in the first commit and removed in the second is absent after reopening.
    assertNull(reopened.getString("gone", null));
  }

  @Test
  public void sharedPrefsOfTheSameNameAreImportedOnce() throws Exception {
    ctx.getSharedPreferences("legacy", 0).edit().putString("s", "v").putInt("i", 4)
        .putBoolean("b", false).putFloat("f", 1.5f).commit();
    FileStore store = FileStore.open(ctx, "legacy");
    assertEquals("v", store.getString("s", null));
    assertEquals(4, store.getInt(0, "i"));
    // After import, the boolean false reads as 0 through getLong, while the float key yields the
    // -1 default.
    assertEquals(0L, store.getLong("b", 7L));
    assertEquals(-1L, store.getLong("f", -1L));
    flush("legacy");

    // This change is made after the first import, and the reopened store is still expected to show
    // v, so the import happens only once.
    ctx.getSharedPreferences("legacy", 0).edit().putString("s", "later").commit();
    forgetOpenStores();
    assertEquals("v", FileStore.open(ctx, "legacy").getString("s", null));
  }

  @Test
  public void corruptFileIsDeletedAndTheStoreStartsEmpty() throws Exception {
    File file = new File(ctx.getFilesDir(), "ab/broken.dat");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write("garbage".getBytes("UTF-8"));
    }
    FileStore store = FileStore.open(ctx, "broken");
    assertNull(store.getString("garbage", null));
    // Opening the unreadable file is expected to delete it and give an empty store. A later commit
    // then writes a new file that reopens intact.
    assertFalse(file.exists());
    store.edit().putString("k", "v").commit();
    flush("broken");
    forgetOpenStores();
    assertTrue(FileStore.open(ctx, "broken").getString("k", null).equals("v"));
  }
}
