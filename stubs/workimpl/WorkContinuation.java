// Stand-in for androidx.work's continuation: enqueue() hands its requests to the work manager.
package workimpl;

import androidx.work.impl.WorkManagerImpl;
import java.util.List;
import work.core.OneTimeWorkRequest;

public class WorkContinuation {
    private final WorkManagerImpl manager;
    private final List<OneTimeWorkRequest> requests;

    public WorkContinuation(WorkManagerImpl manager, List<OneTimeWorkRequest> requests) {
        this.manager = manager;
        this.requests = requests;
    }

    /**
     * Returns no Operation, unlike androidx.work.
     */
    public void enqueue() {
        manager.addWork(requests);
    }
}
