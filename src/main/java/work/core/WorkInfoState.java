package work.core;

public enum WorkInfoState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    /**
     * Indicates whether the work is finished.
     */
    public final boolean isFinished() {
        // ENQUEUED, RUNNING and BLOCKED can still change state, so they count as unfinished.
        return (this == SUCCEEDED || this == FAILED || this == CANCELLED);
    }
}
