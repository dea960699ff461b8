// Stand-in for AndEngine's GenericPool, kept raw (Object items) as its callers extend it.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool {
    private final ArrayList<Object> available = new ArrayList<>();

    public GenericPool() {
    }

    protected abstract Object onAllocatePoolItem();

    protected void onHandleObtainItem(Object item) {
    }

    protected void onHandleRecycleItem(Object item) {
    }

    /** Reuses the last recycled item, or allocates a new one when none is left. */
    public synchronized Object obtainPoolItem() {
        Object item = available.isEmpty() ? onAllocatePoolItem() : available.remove(available.size() - 1);
        onHandleObtainItem(item);
        return item;
    }

    public synchronized void recyclePoolItem(Object item) {
        if (item == null) {
            throw new IllegalArgumentException("Cannot recycle null item!");
        }
        onHandleRecycleItem(item);
        available.add(item);
    }
}
