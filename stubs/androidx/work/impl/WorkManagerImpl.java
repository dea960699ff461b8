// Stand-in for androidx.work's scheduling engine: it keeps the requests handed to it as enqueued work.
package androidx.work.impl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import work.core.OneTimeWorkRequest;
import work.core.WorkInfoState;
import work.core.WorkManager;

public class WorkManagerImpl extends WorkManager {
    private final Map<String, WorkInfoState> states = new ConcurrentHashMap<>();

    /** Called by a continuation; workers are not run here. */
    public void addWork(List<OneTimeWorkRequest> requests) {
        for (OneTimeWorkRequest request : requests) {
            states.put(request.getStringId(), WorkInfoState.ENQUEUED);
        }
    }

    /** The state of the work with this id, or null if it was never enqueued. */
    public WorkInfoState getState(String id) {
        return states.get(id);
    }
}
