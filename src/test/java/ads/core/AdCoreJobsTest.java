/*
 * Robolectric tests of two ad core helpers. TaskScheduler's delayed task is driven by idling the
 * main looper in measured steps. SdkVersionChecker.isAtLeastS is probed by rewriting the static
 * Build.VERSION fields through reflection.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import task.TaskCallback;

@RunWith(RobolectricTestRunner.class)
public class AdCoreJobsTest {

    @Test
    public void scheduledTaskRunsOnlyAfterItsDelayAndReportsCompletion() {
        // Events are appended in call order. The final list therefore shows that the task body
        // runs before the callback's onComplete, and that onError is not called.
        List<String> events = new ArrayList<>();
        TaskScheduler.schedule(500, () -> events.add("ran"), new TaskCallback() {
            @Override public void onComplete() { events.add("complete"); }
            @Override public void onError(Throwable error) { events.add("error"); }
        });
        // At 499 ms of a 500 ms delay nothing may have run yet. The one extra millisecond below
        // reaches the deadline exactly and runs both steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("ran", "complete"), events);
    }

    @Test
    public void atLeastSOnApi31OrOnAPreviewCodenameFromS() {
        // The real values are saved so that the finally block can write them back for other tests
        // in the same process.
        int sdk = Build.VERSION.SDK_INT;
        String codename = Build.VERSION.CODENAME;
        try {
            // API 31 with the release codename passes and 30 with it fails. API 30 with preview
            // codename S passes and with R fails, so a preview counts only from S on.
            assertTrue(check(31, "REL"));
            assertFalse(check(30, "REL"));
            assertTrue(check(30, "S"));
            assertFalse(check(30, "R"));
        } finally {
            // This call is made only to restore the saved fields; its result is ignored.
            check(sdk, codename);
        }
    }

    private static boolean check(int sdk, String codename) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "CODENAME", codename);
        return SdkVersionChecker.isAtLeastS();
    }
}
