// Stand-in for androidx.work's worker base: built with (Context, WorkerParameters), used once started.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private boolean used;

    /**
     * Both arguments are ignored here, so null passes, while androidx.work throws on either being
     * null.
     */
    public ListenableWorker(Context context, WorkerParameters params) {
    }

    /** Marks the worker started; a started worker can't be handed out again. */
    public final void setUsed() {
        used = true;
    }

    public final boolean isUsed() {
        return used;
    }
}
