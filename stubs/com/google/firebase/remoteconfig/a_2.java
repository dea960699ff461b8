// Stand-in for Firebase Remote Config (obfuscated a_2): keeps the defaults, completes a fetch with them, reads values.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import tasks.TaskResult;

public final class a_2 {
    private static a_2 instance;

    private final Map<String, Object> defaults = new HashMap<>();

    private a_2() {
    }

    /** The instance. */
    public static synchronized a_2 f() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Sets the default values. */
    public synchronized a_2 i(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
        return this;
    }

    /**
     * Fetches and activates. There is no server, so the values stay the defaults; the returned
     * task has completed successfully.
     */
    public TaskResult d() {
        return new TaskResult(true);
    }

    /** The value as a string, "" when the key has none. */
    public synchronized String h(String key) {
        Object value = value(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The value as a long, 0 when the key has none; a value that is no number throws. */
    public synchronized long g(String key) {
        Object value = value(key);
        if (value == null) {
            return 0L;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value).trim());
    }

    /** The value as a boolean, false when the key has none. */
    public synchronized boolean e(String key) {
        Object value = value(key);
        // Only "true" counts here, unlike Remote Config, which also reads "1", "yes" or "on" as
        // true.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value).trim());
    }

    private Object value(String key) {
        return defaults.get(key);
    }
}
