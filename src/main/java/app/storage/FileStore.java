/*
 * Keeps string and long settings in memory, with one instance per name, and persists them to a
 * compact protobuf-encoded file. The first time a name has no file, it imports the matching
 * SharedPreferences XML instead. open builds or reuses the instance and fills it through load or
 * importPreferences, and reads are served from the two maps under the instance lock. A change is
 * marked by raising version and calling scheduleWrite, which posts at most one pending write.
 * writeFile later snapshots the maps and replaces the file only if version is ahead of
 * savedVersion.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Stores local state in a compact file if available, otherwise falls back to shared prefs.
 */
public final class FileStore implements util.Preferences {
    /**
     * Sentinel key that ends each map section in the file, so no stored key may equal it or
     * loading would stop that section early.
     */
    private static final String END_OF_MAP = "~~%%!!";

    /**
     * Cache of stores by name, guarded by its own monitor in open, so every open of the same name
     * returns the same instance.
     */
    private static final HashMap instances = new HashMap();

    final File file;
    /**
     * Guarded by this; strings and longs are separate namespaces, so the same key may appear in
     * both.
     */
    final HashMap strings = new HashMap();
    final HashMap longs = new HashMap();
    final AtomicBoolean writePending = new AtomicBoolean();
    /**
     * Counts changes, while savedVersion holds the version last written; savedVersion starts at -1
     * so even version 0 counts as unsaved, and its monitor serializes writeFile.
     */
    final AtomicInteger version = new AtomicInteger(0);
    private final AtomicInteger savedVersion = new AtomicInteger(-1);
    Runnable flushTask;

    private FileStore(File file){
        this.flushTask = new FileWriteTask(this);
        this.file = file;
    }

    public synchronized boolean contains(){
        return strings.containsKey("expbits") || longs.containsKey("expbits");
    }

    /**
     * Values are kept as long and narrowed with intValue, so out-of-range values wrap; for
     * example, a stored 4294967297 returns 1.
     */
    public int getInt(int defaultValue, String key) {
        Long value;
        synchronized (this) {
            value = (Long) longs.get(key);
            if (value == null) {
                return defaultValue;
            }
        }
        return value.intValue();
    }

    public synchronized String getString(String key, String defaultValue){
        String value = (String) strings.get(key);
        return value != null ? value : defaultValue;
    }

    public synchronized long getLong(String key, long defaultValue){
        Long value = (Long) longs.get(key);
        return value != null ? value : defaultValue;
    }

    public static FileStore open(Context context, String name) {
        synchronized (instances) {
            FileStore store = (FileStore) instances.get(name);
            if (store == null) {
                // Data files live in files/ab/<name>.dat; the result of mkdirs is ignored because
                // an existing directory is fine.
                File dir = new File(context.getFilesDir(), "ab");
                dir.mkdirs();
                File file = new File(dir, name + ".dat");
                store = new FileStore(file);
                // Prefs are migrated only when no .dat exists and shared_prefs holds an XML for
                // the same name; if neither exists, the store starts empty.
                if (!file.exists()) {
                    String parentDir = context.getFilesDir().getParent();
                    File prefsFile = new File(new File(parentDir, "shared_prefs"), name + ".xml");
                    if (prefsFile.exists()) {
                        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                        store.importPreferences(prefs);
                    }
                } else {
                    store.load();
                }
                // Cached even when load failed, so later opens return this possibly partial
                // instance rather than reading the file again.
                instances.put(name, store);
            }
            return store;
        }
    }

    public SharedPreferences.Editor edit() {
        return new FileEditor(this);
    }

    private void load() {
        // File layout is string key/value pairs up to END_OF_MAP, followed by string key/int64
        // pairs up to END_OF_MAP.
        try (InputStream bis = new BufferedInputStream(new FileInputStream(this.file), 32768)) {
            CodedInputStream reader = CodedInputStream.newInstance(bis);
            // The whole parse holds the instance lock, so readers never see a half-filled map;
            // entries read before an error stay in place.
            synchronized (this) {
                while (true) {
                    String key = reader.readString();
                    if (END_OF_MAP.equals(key)) {
                        break;
                    }
                    this.strings.put(key, reader.readString());
                }

                while (true) {
                    String key = reader.readString();
                    if (END_OF_MAP.equals(key)) {
                        break;
                    }
                    this.longs.put(key, reader.readInt64());
                }
            }
        } catch (Exception e) {
            Logger.error("Error reading from " + this.file, e);
            // Only a protobuf decode error deletes the file, so the next process treats the name
            // as new; plain I/O errors keep the file.
            if (e instanceof InvalidProtocolBufferException) {
                try {
                    this.file.delete();
                } catch (Exception e2) {
                    // ignore
                }
            }
        }
    }

    private synchronized void importPreferences(SharedPreferences prefs) {
        Map<String, ?> all = prefs.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object v = entry.getValue();

            if (v instanceof String) {
                this.strings.put(entry.getKey(), (String) v);
            } else if (v instanceof Integer) {
                this.longs.put(entry.getKey(), ((Integer) v).longValue());
            } else if (v instanceof Long) {
                this.longs.put(entry.getKey(), ((Long) v).longValue());
            } else if (v instanceof Boolean) {
                // Booleans become 1 or 0 in longs, so they read back through getLong or getInt.
                this.longs.put(entry.getKey(), ((Boolean) v).booleanValue() ? 1L : 0L);
            } else {
                // Prefs types other than String, Integer, Long and Boolean, such as Float or
                // string sets, are logged here and dropped.
                Logger.warningMessage("Unhandled value type:  " + entry.getKey() + " " + entry.getValue() + " " + entry.getValue().getClass());
            }
        }

        // Raising version before scheduling makes writeFile see version above savedVersion and
        // actually write.
        this.version.incrementAndGet();
        scheduleWrite(this);
    }

    static void writeFile(FileStore store, File target) throws IOException {
        synchronized (store.savedVersion) {
            int v = store.version.get();
            // Skips when nothing changed since the last save; for example, version 3 and
            // savedVersion 3 returns, while version 4 proceeds.
            if (v <= store.savedVersion.get()) {
                return;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream(32768);
            CodedOutputStream writer = CodedOutputStream.newInstance(baos);
            HashMap stringsCopy;
            HashMap longsCopy;
            // The maps are copied under the store lock so that encoding and disk I/O run without
            // blocking readers.
            synchronized (store) {
                // clone maps while synchronized
                stringsCopy = new HashMap(store.strings);
                longsCopy = new HashMap(store.longs);
            }

            // write maps to the buffer after cloning
            for (Map.Entry e : (Iterable<Map.Entry>) stringsCopy.entrySet()) {
                writer.writeStringNoTag((String) e.getKey());
                writer.writeStringNoTag((String) e.getValue());
            }

            writer.writeStringNoTag(FileStore.END_OF_MAP);
            for (Map.Entry e : (Iterable<Map.Entry>) longsCopy.entrySet()) {
                writer.writeStringNoTag((String) e.getKey());
                writer.writeInt64NoTag((Long) e.getValue());
            }

            writer.writeStringNoTag(FileStore.END_OF_MAP);
            writer.flush();
            baos.close();

            byte[] data = baos.toByteArray();

            // Writing to a .tmp file and then renaming means the old file stays whole if writing
            // the data fails.
            File temp = new File(target.getPath() + ".tmp");
            makeWritable(temp);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(temp);
                fos.write(data);
            } finally {
                Streams.closeQuietly(fos);
            }

            makeWritable(target);
            // If the rename fails, the target is deleted and the rename retried; as a last resort
            // the data is written straight into the target.
            if (!temp.renameTo(target)) {
                Logger.warningMessage("rename " + temp + " to " + target + " failed.");
                if (!target.delete()) {
                    Logger.warningMessage("unable to delete file " + target);
                }

                boolean success = false;
                if (!temp.exists()) {
                    Logger.warningMessage("temp file is gone after failed rename " + temp);
                } else if (temp.renameTo(target)) {
                    Logger.warningMessage("rename succeeded after deleting target file");
                    success = true;
                }

                if (!success) {
                    Logger.warningMessage("writing file directly");
                    fos = null;
                    makeWritable(target);
                    try {
                        fos = new FileOutputStream(target);
                        fos.write(data);
                    } finally {
                        Streams.closeQuietly(fos);
                    }
                }
            }
            // Records the version read at the start, so changes made during the write leave
            // version ahead and the next writeFile runs again; an exception above skips this line.
            store.savedVersion.set(v);
        }
    }

    private static void makeWritable(File target) {
        // Touches only a file that exists and is read-only; the result of setWritable is ignored.
        if (target.exists() && !target.canWrite()) {
            Logger.warningMessage("making file " + target + " writable.");
            target.setWritable(true);
        }
    }

    // schedules a write unless one is already pending
    static void scheduleWrite(FileStore store) {
        // Only the call that flips writePending from false to true posts a QueueWriteTask 100 ms
        // later; calls made meanwhile merge into it until the flag is false again.
        if (store.writePending.compareAndSet(false, true)) {
            ThreadUtil.postToMainDelayed(new QueueWriteTask(store), 100L);
        }
    }
}
