/*
 * Covers three separate points. Enqueuing a request marks only that request's id as ENQUEUED.
 * Exactly SUCCEEDED, FAILED and CANCELLED count as finished. BufferUtils writes floats at fixed
 * indices without moving the buffer's position.
 */
package work.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.work.impl.WorkManagerImpl;
import java.nio.FloatBuffer;
import java.util.EnumSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerTest {

    @Test
    public void enqueueHandsTheRequestToTheManagerAsUnfinishedWork() {
        OneTimeWorkRequestBuilder builder = new OneTimeWorkRequestBuilder(WorkerFactoryTest.TestWorker.class);
        OneTimeWorkRequest request = builder.build();
        // Built but never enqueued, so the manager has no state for its id and gives null.
        OneTimeWorkRequest other = builder.build();
        WorkManagerImpl manager = new WorkManagerImpl();
        manager.enqueue(request);
        assertEquals(WorkInfoState.ENQUEUED, manager.getState(request.getStringId()));
        assertNull(manager.getState(other.getStringId()));
    }

    @Test
    public void onlySucceededFailedAndCancelledAreFinished() {
        // Collected by scanning every value, so a newly added finished state would fail the
        // comparison.
        EnumSet<WorkInfoState> finished = EnumSet.noneOf(WorkInfoState.class);
        for (WorkInfoState state : WorkInfoState.values()) {
            if (state.isFinished()) {
                finished.add(state);
            }
        }
        assertEquals(EnumSet.of(WorkInfoState.SUCCEEDED, WorkInfoState.FAILED, WorkInfoState.CANCELLED), finished);
    }

    @Test
    public void bufferUtilsPutsFourAbsoluteFloatsAndSumsTheResultParts() {
        FloatBuffer buffer = FloatBuffer.allocate(12);
        assertEquals(16, BufferUtils.putVertexFloats(0, 1, buffer, 1f, 2, 1, 2f, 4, 2, 3f, 8, 2, 4f, 12, 4));
        // Absolute FloatBuffer puts leave the position untouched.
        assertEquals(0, buffer.position());
        assertEquals(1f, buffer.get(1), 0f);
        assertEquals(2f, buffer.get(3), 0f);
        assertEquals(3f, buffer.get(6), 0f);
        assertEquals(4f, buffer.get(10), 0f);
    }
}
