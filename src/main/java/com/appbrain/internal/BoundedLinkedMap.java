package com.appbrain.internal;

import java.util.LinkedHashMap;
import java.util.Map;

// A map that keeps at most 32 entries, dropping the eldest ones.
final class BoundedLinkedMap extends LinkedHashMap {
    @Override
    protected final boolean removeEldestEntry(Map.Entry eldest) {
        // After an insert pushes the size to 33, the eldest entry is removed, keeping 32.
        return size() > 32;
    }
}
