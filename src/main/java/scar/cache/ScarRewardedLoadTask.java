/*
 * Runnable that ScarAdapter.b posts to the UI thread. It starts the rewarded load with a listener
 * that points back to this task, which then supplies the adapter, ad and config when loading
 * finishes.
 */
package scar.cache;

import adload.AdConfig;

import scarad.ScarRewardedAd;

final class ScarRewardedLoadTask implements Runnable {

    final ScarAdapter adapter;
    final ScarRewardedAd loader;
    final AdConfig adConfig;

    ScarRewardedLoadTask(ScarAdapter adapter, ScarRewardedAd loader, AdConfig adConfig) {
        this.adapter = adapter;
        this.loader = loader;
        this.adConfig = adConfig;
    }

    @Override
    public final void run() {
        ScarRewardedCacheListener listener = new ScarRewardedCacheListener(this);
        this.loader.loadAd(listener);
    }
}
