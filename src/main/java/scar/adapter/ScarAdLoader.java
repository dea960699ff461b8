/*
 * Collects a signal for one ad unit by asking QueryInfo to generate query info. The result goes to
 * a ScarAdLoadListener, which wraps the group, the shared storage and the SignalsResult in an
 * AdWrapper. On success the query info is stored under the ad unit id. On either outcome the
 * group's b() step is finished.
 */
package scar.adapter;

import ads.core.AdWrapper;

import android.content.Context;

import http.HttpResponse;

import query.QueryInfo;

import signals.SignalsCollectorBase;
import signals.SignalsResult;

import storage.SignalsStorage;

/** ScarAdapter Loader child class used to build a ScarAdLoadListener instance. */
public final class ScarAdLoader extends SignalsCollectorBase {

    /**
     * This is the same SignalsStorage instance that ScarAdapter reads back by ad unit id when it
     * loads ads.
     */
    private SignalsStorage cache;

    public ScarAdLoader(SignalsStorage cache) {
        this.cache = cache;
    }

    @Override
    public final void collectSignal(
            Context context,
            String adUnitId,
            boolean isTestRequest,
            com.unity3d.scar.adapter.common.a_2 group,
            SignalsResult callback) {
            // Test requests pass 2 as the second argument, and all others pass 3.
            QueryInfo.generate(
                    context,
                    isTestRequest ? 2 : 3,
                    new HttpResponse().build(),
                    new ScarAdLoadListener(adUnitId, new AdWrapper(group, cache, callback)));
    }
}
