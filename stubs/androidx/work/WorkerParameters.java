// Stand-in for androidx.work's parameters handed to a new worker (passed through only).
package androidx.work;

public class WorkerParameters {
}
