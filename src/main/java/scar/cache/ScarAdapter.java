/*
 * Loads interstitial and rewarded ads from query info that its ScarAdLoader collected into a
 * shared SignalsStorage. Each load looks up the stored QueryInfo by the config's ad unit id and
 * builds the ad object. It then posts a load task to the UI thread. Once that ad reports loaded,
 * the task's listener records it in the inherited map b under the same ad unit id.
 */
package scar.cache;

import adload.AdConfig;

import android.content.Context;

import scar.adapter.ScarAdLoader;

import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import common.ThreadUtils;

import query.QueryInfo;

import scarad.ScarInterstitialAd;
import scarad.ScarRewardedAd;

import storage.SignalsStorage;

/**
 * Adapter providing custom load implementations that reuse a stored query info
 * looked up by the ad unit id.
 */
public final class ScarAdapter extends i_2 {
    /**
     * Created once per adapter and shared with the loader below, so signals collected for an ad
     * unit are found here by that unit's id.
     */
    private SignalsStorage adCache = new SignalsStorage();

    public ScarAdapter(com.unity3d.scar.adapter.common.d_2 signalCollectionStrategy) {
        super(signalCollectionStrategy);
        // Replaces the inherited loader with one writing into adCache; the lookups in a() and b()
        // depend on this wiring.
        this.a = new ScarAdLoader(this.adCache);
    }

    @Override
    public final void a(Context context, AdConfig adConfig, ScarInterstitialAdHandler signalsCallback) {
        ScarInterstitialAd wrap = new ScarInterstitialAd(
                context,
                (QueryInfo) this.adCache.get(adConfig.getAdUnitId()),
                adConfig, this.d, signalsCallback);
        // The ad is not in map b yet; it is put there only after the UI-thread load calls back.
        ThreadUtils.runOnUiThread(new ScarInterstitialLoadTask(this, wrap, adConfig));
    }

    @Override
    public final void b(Context context, AdConfig adConfig, ScarRewardedAdHandler signalsCallback) {
        ScarRewardedAd wrap = new ScarRewardedAd(
                context,
                (QueryInfo) this.adCache.get(adConfig.getAdUnitId()),
                adConfig,
                this.d,
                signalsCallback);
        // Same flow as the interstitial path, but the task stores a ScarRewardedAd in map b once
        // loading finishes.
        ThreadUtils.runOnUiThread(new ScarRewardedLoadTask(this, wrap, adConfig));
    }
}
