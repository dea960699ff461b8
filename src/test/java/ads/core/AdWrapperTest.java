/*
 * Checks AdWrapper's two forms. The first reports a loaded ad into a SignalsResult and counts down
 * the object passed as its group. The second loads through a given loader and exposes its listener
 * and last request in the ad info.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.JU;
import com.google.android.gms.internal.ads.iB;
import com.google.android.gms.internal.ads.sA;
import com.unity3d.scar.adapter.common.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.AdRequest;
import signals.SignalsResult;

@RunWith(RobolectricTestRunner.class)
public class AdWrapperTest {

    @Test
    public void notifyLoadedWithoutStorageStillAddsSignalAndFinishesStep() {
        a_2 group = new a_2(1);
        SignalsResult result = new SignalsResult();
        // Null is passed as the second argument. notifyLoaded must still record the response under
        // the unit name, leave no error, and take the group's count from 1 to 0.
        new AdWrapper(group, null, result).notifyLoaded(new Object(), "unit", "response");
        assertEquals("response", result.getSignals().get("unit"));
        assertNull(result.getError());
        assertEquals(0, group.getCount());
    }

    @Test
    public void gmaFormLoadsThroughItsLoaderAndReportsItInTheAdInfo() {
        iB listener = new iB("unit");
        AdWrapper wrapper = new AdWrapper(listener, new JU());
        // Before any load the ad info carries no request. After loadAd it holds the same request
        // instance and the same listener, both checked by identity.
        assertNull(wrapper.createAdInfo().b);
        AdRequest request = new AdRequest();
        wrapper.loadAd(request);
        sA info = wrapper.createAdInfo();
        assertSame(listener, info.a);
        assertSame(request, info.b);
    }
}
