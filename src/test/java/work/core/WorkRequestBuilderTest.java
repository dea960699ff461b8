/*
 * Checks what build puts into a request and its WorkSpec. The added tag and the worker's class
 * name become tags, while input and constraints are passed through as the same instances. The
 * merger name defaults to OverwritingInputMerger. Each build gives a fresh id and a new spec while
 * leaving earlier specs unchanged. Expedited requests are refused with any one of the four
 * constraint flags set.
 */
package work.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.work.Data;
import androidx.work.OverwritingInputMerger;
import java.util.Set;
import model.WorkSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkRequestBuilderTest {

    @Test
    public void buildCarriesTagsInputConstraintsAndMergerWithAFreshIdAndSpecEachTime() {
        Data input = new Data();
        Constraints constraints = new Constraints(true, false, false, false);
        OneTimeWorkRequestBuilder builder = new OneTimeWorkRequestBuilder(WorkerFactoryTest.TestWorker.class);
        OneTimeWorkRequest first = builder.addTag("sync").setInputData(input).setConstraints(constraints).build();
        WorkSpec spec = first.getWorkSpec();
        // The worker's class name is added as a tag without an explicit addTag call.
        assertEquals(Set.of("sync", WorkerFactoryTest.TestWorker.class.getName()), first.getTags());
        // assertSame shows the input and constraints are passed through, not copied.
        assertSame(input, spec.input);
        assertSame(constraints, spec.constraints);
        assertEquals(WorkerFactoryTest.TestWorker.class.getName(), spec.workerClassName);
        assertEquals(OverwritingInputMerger.class.getName(), spec.inputMergerClassName);
        assertEquals(first.getStringId(), spec.id);

        // Reusing the builder keeps its settings but must not reuse the id or the spec object.
        OneTimeWorkRequest second = builder.build();
        assertNotEquals(first.getStringId(), second.getStringId());
        assertEquals(second.getStringId(), second.getWorkSpec().id);
        assertNotSame(spec, second.getWorkSpec());
        // The first spec's id is unchanged, so a later build does not alter specs already handed
        // out.
        assertEquals(first.getStringId(), spec.id);
        assertSame(input, second.getWorkSpec().input);
        assertEquals(OverwritingInputMerger.class.getName(), second.getWorkSpec().inputMergerClassName);
    }

    @Test
    public void expeditedWorkRejectsBatteryChargingIdleAndContentUriConstraints() {
        Constraints[] refused = {
            new Constraints(true, false, false, false),
            new Constraints(false, true, false, false),
            new Constraints(false, false, true, false),
            new Constraints(false, false, false, true),
        };
        // Each entry sets exactly one of the four flags.
        for (Constraints constraints : refused) {
            OneTimeWorkRequestBuilder builder = expedited().setConstraints(constraints);
            assertThrows(IllegalArgumentException.class, builder::build);
            // Clearing the flag lets the same builder build, so the refusal comes only from
            // expedited plus that constraint.
            builder.workSpec.expedited = false;
            builder.build();
        }
        // Expedited with default constraints is accepted.
        expedited().build();
    }

    /**
     * Sets the expedited flag straight on the builder's workSpec.
     */
    private static OneTimeWorkRequestBuilder expedited() {
        OneTimeWorkRequestBuilder builder = new OneTimeWorkRequestBuilder(WorkerFactoryTest.TestWorker.class);
        builder.workSpec.expedited = true;
        return builder;
    }
}
