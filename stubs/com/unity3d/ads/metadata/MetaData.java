// Stand-in for Unity Ads metadata (com.unity3d.ads.metadata.MetaData): keeps the flags given, committed for all to read.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> committed = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    /** Sets a flag; it takes effect on commit(). */
    public void set(String key, boolean value) {
        values.put(key, value);
    }

    /** Hands the flags set on this object to the SDK. */
    public void commit() {
        synchronized (committed) {
            committed.putAll(values);
        }
        Log.i("UnityAds", "metadata committed: " + values);
    }

    /** The committed value of a key (a Boolean for the flags), null if never committed. */
    public static Object getCommitted(String key) {
        synchronized (committed) {
            return committed.get(key);
        }
    }
}
