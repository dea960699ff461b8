/*
 * Base for load callbacks. Subclasses must handle failure, handle success with a QueryInfo and
 * supply an executor. The result and event hooks do nothing by default.
 */
package work.core;

import executor.AdExecutor;

import http.AdEvent;

import query.QueryInfo;

/**
 * Generic Listener for ad load results.
 */
public abstract class AdLoadListener {
    public void onResult(Object result) { }
    public void onAdEvent(AdEvent adEvent) { }
    public abstract void onLoadFailed(String error);
    public abstract void onLoadSucceeded(QueryInfo ad);
    public abstract AdExecutor getExecutor();
}
