/*
 * Checks how collected ad queries reach storage and the result. A collected query is stored per ad
 * unit in SignalsStorage, and its query string is copied into SignalsResult under the unit name.
 * Each finished collection lowers the group's count. None of this happens until the main looper
 * runs. The failure path records the error instead and stores nothing.
 */
package scar.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.core.AdWrapper;
import android.content.Context;
import android.os.Looper;
import com.unity3d.scar.adapter.common.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import query.QueryInfo;
import signals.SignalsResult;
import storage.SignalsStorage;

@RunWith(RobolectricTestRunner.class)
public class ScarAdLoaderTest {

    @Test
    public void collectedQueryIsCachedAddedAsSignalAndFinishesTheStep() {
        Context context = RuntimeEnvironment.getApplication();
        SignalsStorage storage = new SignalsStorage();
        SignalsResult result = new SignalsResult();
        // The count of 2 matches the two collectSignal calls; both must finish for it to reach 0.
        a_2 group = new a_2(2);
        ScarAdLoader loader = new ScarAdLoader(storage);
        loader.collectSignal(context, "test-unit", true, group, result);
        loader.collectSignal(context, "live-unit", false, group, result);
        // Nothing finishes during the calls themselves: the count is still 2 and storage is empty.
        assertEquals(2, group.getCount());
        assertNull(storage.get("test-unit"));

        // Runs the tasks posted to the main looper, which completes both collections.
        shadowOf(Looper.getMainLooper()).idle();
        String testQuery = ((QueryInfo) storage.get("test-unit")).getQuery();
        String liveQuery = ((QueryInfo) storage.get("live-unit")).getQuery();
        assertEquals(testQuery, result.getSignals().get("test-unit"));
        assertEquals(liveQuery, result.getSignals().get("live-unit"));
        // The query prefix depends on the boolean passed at collection: true gives "2.", false
        // gives "3.".
        assertTrue(testQuery.startsWith("2."));
        assertTrue(liveQuery.startsWith("3."));
        assertNull(result.getError());
        assertEquals(0, group.getCount());
    }

    @Test
    public void failedQueryRecordsTheErrorAndFinishesTheStep() {
        SignalsStorage storage = new SignalsStorage();
        SignalsResult result = new SignalsResult();
        a_2 group = new a_2(1);
        // Calls the listener directly, with the group, storage and result it should update on
        // failure.
        new ScarAdLoadListener("unit", new AdWrapper(group, storage, result)).onLoadFailed("no fill");
        assertEquals("no fill", result.getError());
        assertTrue(result.getSignals().isEmpty());
        assertNull(storage.get("unit"));
        assertEquals(0, group.getCount());
    }
}
