package scar.adapter;

import ads.core.AdWrapper;

import executor.AdExecutor;

import query.QueryInfo;

import work.core.AdLoadListener;

/**
 * Class serving as a facade between query load callbacks and ScarAdapter callbacks
 * -Update object wrapper with callback information
 * -Finish ScarAdapter loading call
 */
public final class ScarAdLoadListener extends AdLoadListener {

    private String adUnitId;
    private AdWrapper wrapper;


    public ScarAdLoadListener(String adUnitId, AdWrapper wrapper) {
        this.adUnitId = adUnitId;
        this.wrapper = wrapper;
    }

    @Override
    public final void onLoadSucceeded(QueryInfo ad) {
        // The ad unit id comes from construction, not from the result, and the query string is
        // passed on as the response id.
        wrapper.notifyLoaded(ad, this.adUnitId, ad.getQuery());
    }

    @Override public final void onLoadFailed(String error) {
        // Hands the error to the wrapper, which records it and finishes the adapter step.
        wrapper.notifyLoadFailed(error);
    }

    @Override
    public final AdExecutor getExecutor() {
        return new AdExecutor();
    }
}
