/*
 * Checks that the factory builds an App by taking each collaborator from its own supplier, and the
 * handler and executor from MainThread's static fields, all compared by identity. The second test
 * clears that static handler to show get() throws NullPointerException while it is unset. It
 * restores the handler in a finally block, because the field is shared by every test in the
 * process.
 */
package app.wiring;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Handler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppFactoryTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final Store store = new Store();
    private final Client client = new Client();
    private final Config config = new Config();
    private final Prefs prefs = new Prefs();
    private final Timer timer = new Timer();
    /**
     * Each supplier returns one fixed instance, so assertSame can show the App holds exactly what
     * the supplier gave.
     */
    private final Factory factory = new AppFactory(() -> application, Settings::new, () -> store,
            () -> client, () -> config, () -> prefs, () -> timer);

    @Test
    public void getBuildsTheAppFromItsProvidersAndTheMainThread() {
        App app = (App) factory.get();
        assertSame(application, app.application);
        // The factory is given no handler or executor; the test expects the very objects held in
        // MainThread's statics.
        assertSame(MainThread.handler, app.handler);
        assertSame(MainThread.executor, app.executor);
        assertSame(store, app.store);
        assertSame(client, app.client);
        assertSame(config, app.config);
        assertSame(prefs, app.prefs);
        assertSame(timer, app.timer);
    }

    @Test
    public void getFailsFastWhileTheMainThreadHandlerIsUnset() {
        Handler handler = MainThread.handler;
        MainThread.handler = null;
        try {
            assertThrows(NullPointerException.class, factory::get);
        } finally {
            // Restored even when the assertion fails, so a null handler cannot leak into later
            // tests.
            MainThread.handler = handler;
        }
    }
}
