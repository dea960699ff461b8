// Stand-in for the SDK's FileStore editor: changes reach the store's maps on commit, then the store's batched write.
package app.storage;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FileEditor implements SharedPreferences.Editor {
  private final FileStore store;
  /** Key to its new String or Long value; null removes the key. */
  private final HashMap<String, Object> changes = new HashMap<>();
  private boolean clear;

  public FileEditor(FileStore store) {
    this.store = store;
  }

  @Override
  public SharedPreferences.Editor putString(String key, String value) {
    changes.put(key, value);
    return this;
  }

  @Override
  public SharedPreferences.Editor putInt(String key, int value) {
    return putLong(key, value);
  }

  @Override
  public SharedPreferences.Editor putLong(String key, long value) {
    changes.put(key, value);
    return this;
  }

  @Override
  public SharedPreferences.Editor putBoolean(String key, boolean value) {
    // Stored as 1/0, as FileStore imports booleans from shared prefs.
    return putLong(key, value ? 1L : 0L);
  }

  @Override
  public SharedPreferences.Editor putFloat(String key, float value) {
    throw new UnsupportedOperationException("FileStore keeps strings and longs only");
  }

  @Override
  public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
    throw new UnsupportedOperationException("FileStore keeps strings and longs only");
  }

  @Override
  public SharedPreferences.Editor remove(String key) {
    changes.put(key, null);
    return this;
  }

  @Override
  public SharedPreferences.Editor clear() {
    clear = true;
    return this;
  }

  @Override
  public boolean commit() {
    synchronized (store) {
      if (clear) {
        store.strings.clear();
        store.longs.clear();
      }
      for (Map.Entry<String, Object> e : changes.entrySet()) {
        store.strings.remove(e.getKey());
        store.longs.remove(e.getKey());
        if (e.getValue() instanceof String) {
          store.strings.put(e.getKey(), e.getValue());
        } else if (e.getValue() != null) {
          store.longs.put(e.getKey(), e.getValue());
        }
      }
      changes.clear();
      clear = false;
    }
    // The version bump makes the scheduled write see the change.
    store.version.incrementAndGet();
    FileStore.scheduleWrite(store);
    return true;
  }

  @Override
  public void apply() {
    commit();
  }
}
