/*
 * Checks that createWorker instantiates a worker by class name through its (Context,
 * WorkerParameters) constructor. A missing class or a class without that constructor yields null
 * rather than an exception. A worker that is already marked used makes the factory throw
 * IllegalStateException.
 */
package work.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkerFactoryTest {

    /**
     * Has the two-argument constructor the factory looks for.
     */
    public static class TestWorker extends ListenableWorker {
        public TestWorker(Context context, WorkerParameters params) {
            super(context, params);
        }
    }

    /**
     * Marks itself used while being built, so the factory receives an already-used worker.
     */
    public static class UsedWorker extends ListenableWorker {
        public UsedWorker(Context context, WorkerParameters params) {
            super(context, params);
            setUsed();
        }
    }

    /**
     * Lacks the two-argument constructor, so the factory cannot build it.
     */
    public static class NoParamsWorker extends ListenableWorker {
        public NoParamsWorker() {
            super(null, null);
        }
    }

    /**
     * An empty anonymous subclass, so only the inherited createWorker is exercised.
     */
    private final WorkerFactory factory = new WorkerFactory() { };
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createsANewWorkerByClassName() {
        assertTrue(factory.createWorker(context, TestWorker.class.getName(), new WorkerParameters())
                instanceof TestWorker);
    }

    @Test
    public void givesNullForAMissingClassOrAWrongConstructor() {
        // An unknown class name gives null, not ClassNotFoundException.
        assertNull(factory.createWorker(context, "work.core.NoSuchWorker", new WorkerParameters()));
        assertNull(factory.createWorker(context, NoParamsWorker.class.getName(), new WorkerParameters()));
    }

    @Test
    public void refusesAWorkerThatWasAlreadyUsed() {
        assertThrows(IllegalStateException.class,
                () -> factory.createWorker(context, UsedWorker.class.getName(), new WorkerParameters()));
    }
}
