/*
 * Runnable that ScarAdapter.a posts to the UI thread. It starts the interstitial load with a
 * listener that points back to this task, which then supplies the adapter, ad and config when
 * loading finishes.
 */
package scar.cache;

import adload.AdConfig;

import scarad.ScarInterstitialAd;

final class ScarInterstitialLoadTask implements Runnable {

    final ScarAdapter adapter;
    final ScarInterstitialAd loader;
    final AdConfig adConfig;

    ScarInterstitialLoadTask(ScarAdapter adapter, ScarInterstitialAd loader, AdConfig adConfig) {
        this.adapter = adapter;
        this.loader = loader;
        this.adConfig = adConfig;
    }

    @Override
    public final void run() {
        ScarInterstitialCacheListener listener = new ScarInterstitialCacheListener(this);
        this.loader.loadAd(listener);
    }
}
