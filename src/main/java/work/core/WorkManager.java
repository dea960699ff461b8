/*
 * Enqueues one one-time request by wrapping it in a one-element list. It then hands that list and
 * this manager to a new WorkContinuation.
 */
package work.core;

import android.annotation.SuppressLint;

import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;

import workimpl.WorkContinuation;

/**
 * Task manager.
 */
@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {
    protected WorkManager() {}

    /** Enqueue work. */
    public final void enqueue(OneTimeWorkRequest workRequest) {
        List<OneTimeWorkRequest> requests = Collections.singletonList(workRequest);
        // Every concrete subclass must be a WorkManagerImpl; any other subclass makes this cast
        // throw ClassCastException.
        WorkManagerImpl workManager = (WorkManagerImpl) this;
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        new WorkContinuation(workManager, requests).enqueue();
    }
}
