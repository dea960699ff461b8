/*
 * Creates a worker by reflection: it resolves the class name as a ListenableWorker subclass, then
 * calls that class's (Context, WorkerParameters) constructor. Failures in lookup or construction
 * are logged and give null instead of an exception. A worker already marked as used raises
 * IllegalStateException.
 */
package work.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

/**
 * Factory for Workers.
 */
public abstract class WorkerFactory {
    public static final int DEFAULT_FLAGS = 0;
    private static final String TAG = Log.createTag("WorkerFactory");

    public final ListenableWorker createWorker(
            Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> clazz = null;
        try {
            // asSubclass throws ClassCastException for a class that is not a ListenableWorker.
            // That error, like ClassNotFoundException, is caught below and leaves clazz null.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable throwable) {
            Log.get().error(TAG, "Invalid class: " + workerClassName, throwable);
        }

        ListenableWorker worker = null;
        if (clazz != null) {
            try {
                // getDeclaredConstructor also finds non-public constructors, but calling an
                // inaccessible one throws; that error is logged and worker stays null.
                Constructor<? extends ListenableWorker> constructor =
                        clazz.getDeclaredConstructor(Context.class, WorkerParameters.class);
                worker = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable throwable) {
                Log.get().error(TAG, "Could not instantiate " + workerClassName, throwable);
            }
        }

        // Throw if the returned ListenableWorker has already been invoked.
        if (worker != null && worker.isUsed()) {
            // Each call must produce a fresh instance, because a worker that has already run
            // cannot be started again.
            throw new IllegalStateException(
                    String.format(
                            "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.",
                            getClass().getName(), workerClassName));
        }

        // Returns null when the class or its constructor could not be used, so callers must check
        // for null.
        return worker;
    }
}
