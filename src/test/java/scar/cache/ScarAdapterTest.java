/*
 * Collects queries for two ad units, then loads an interstitial and a rewarded ad through the
 * adapter. The test expects the ad objects in b only after the main looper runs. A unit that never
 * had a query gets no entry. Loading the same unit again puts a new object under it.
 */
package scar.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adload.AdConfig;
import android.content.Context;
import android.os.Looper;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scarad.ScarInterstitialAd;
import scarad.ScarRewardedAd;
import signals.SignalsResult;

@RunWith(RobolectricTestRunner.class)
public class ScarAdapterTest {

    @Test
    public void loadsWithTheCollectedQueryOnTheUiThreadAndCachesByAdUnit() {
        Context context = RuntimeEnvironment.getApplication();
        ScarAdapter adapter = new ScarAdapter(new d_2());
        // Each collection gets its own group and a throwaway result; only the query the loader
        // keeps matters here.
        adapter.a.collectSignal(context, "inter", false, new a_2(1), new SignalsResult());
        adapter.a.collectSignal(context, "rewarded", false, new a_2(1), new SignalsResult());
        // The queries must be in place before the loads, or every unit would behave like the
        // never-collected one.
        shadowOf(Looper.getMainLooper()).idle();

        adapter.a(context, new AdConfig("inter"), new ScarInterstitialAdHandler());
        adapter.b(context, new AdConfig("rewarded"), new ScarRewardedAdHandler());
        adapter.a(context, new AdConfig("never-collected"), new ScarInterstitialAdHandler());
        // Loads finish on the main looper, so nothing is in b yet.
        assertTrue(adapter.b.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        Object interstitial = adapter.b.get("inter");
        assertTrue(interstitial instanceof ScarInterstitialAd);
        assertTrue(adapter.b.get("rewarded") instanceof ScarRewardedAd);
        assertFalse(adapter.b.containsKey("never-collected"));

        // A second load for the same unit, expected to replace the earlier object.
        adapter.a(context, new AdConfig("inter"), new ScarInterstitialAdHandler());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(interstitial, adapter.b.get("inter"));
    }
}
