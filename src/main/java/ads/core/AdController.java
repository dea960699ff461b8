/*
 * Declares what an ad controller exposes: state checks (loaded, paused, ready, destroyed), a
 * response id, callback and listener wiring, error reporting, supported formats, and an init step
 * that takes options and a keyword set.
 */
package ads.core;

import common.AdCallback;
import common.AdListener;
import common.InitOptions;

import feature.Feature;

import java.util.Set;

/**
 * The controller for an ad.
 */
public interface AdController {
    boolean isLoaded();
    String getResponseId();
    int getState();
    boolean isDestroyed();
    boolean isPaused();
    boolean isReady();

    void release();
    void setCallback(AdCallback callback);
    void setListener(AdListener listener);
    String getAdUnitId();
    Set getKeywords();
    void reportError(String error);
    Feature[] getFormats();
    void init(InitOptions options, Set keywords);
}
