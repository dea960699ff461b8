/*
 * Holds three untyped slots whose meaning depends on which constructor ran. Each getter and notify
 * method casts a slot back to the type one particular constructor stored, so a method paired with
 * the wrong constructor throws ClassCastException. The signals constructor goes with notifyLoaded
 * and notifyLoadFailed. These record the outcome in the SignalsResult, optionally cache the loaded
 * object, and then call b() on the adapter. The listener constructor builds a yM loader and an FM,
 * which back getBackingLoader, getAdLoader, createAdInfo and loadAd.
 */
package ads.core;

import com.google.android.gms.internal.ads.FM;
import com.google.android.gms.internal.ads.JU;
import com.google.android.gms.internal.ads.iB;
import com.google.android.gms.internal.ads.ox;
import com.google.android.gms.internal.ads.sA;
import com.google.android.gms.internal.ads.yM;

import request.AdRequest;

import signals.SignalsResult;

import storage.SignalsStorage;

/** Standardized container for ScarAdapter components during ad instantiation & display flow */
public final class AdWrapper {

    /**
     * Holds a String, an FM or a SignalsResult, depending on the constructor; getAdUnitId expects
     * the String form.
     */
    private Object adUnitId;
    private Object loader;
    private Object adapter;

    /**
     * yM must exist before FM, because FM is built from that loader together with the listener's
     * g() result.
     */
    public AdWrapper(iB listener, JU gmaWrapper) {
        this.adapter = listener;
        this.loader = new yM(gmaWrapper);
        this.adUnitId = new FM((yM) loader, ((iB) adapter).g());
    }

    /** Associated object constructor */
    public AdWrapper(String adUnitId, AdLoadHandler adapter, SdkVersionChecker loader) {
        this.adUnitId = adUnitId;
        this.adapter = adapter;
        this.loader = loader;
    }

    public AdWrapper(com.unity3d.scar.adapter.common.a_2 adapter, SignalsStorage loader, SignalsResult adUnitId) {
        this.adapter = adapter;
        this.loader = loader;
        this.adUnitId = adUnitId;
    }

    /** Updates wrapper with load error description & accompanying finish step in Adapter. */
    public final void notifyLoadFailed(String message) {
        ((SignalsResult) adUnitId).setError(message);
        ((com.unity3d.scar.adapter.common.a_2) adapter).b();
    }

    /** Updates wrapper with load info, stores the loaded object & finishes the step in Adapter. */
    public final void notifyLoaded(Object loadedAd, String gmaAdUnitId, String gmaResponseId) {
        ((SignalsResult) adUnitId).addSignal(gmaAdUnitId, gmaResponseId);
        // A null storage only skips caching; b() below still runs, so the adapter step finishes
        // either way.
        SignalsStorage cache = (SignalsStorage) loader;
        if (cache != null) {
            cache.put(gmaAdUnitId, loadedAd);
        }

       ((com.unity3d.scar.adapter.common.a_2) adapter).b();
    }

    /*
     * Getters
     */

    public final yM getBackingLoader() {
        return (yM) loader;
    }

    public final yM getAdLoader() {
        return (yM) loader;
    }

    public final String getAdUnitId() {
        return (String) adUnitId;
    }

    public final AdLoadHandler getLoadListener() {
        return (AdLoadHandler) adapter;
    }

    public final ox getAdData() {
        return (ox) adUnitId;
    }

    /**
     * Valid only after the listener constructor, because it casts adapter to iB and loader to yM.
     */
    public final sA createAdInfo() {
        return new sA((iB) adapter, ((yM) loader).b());
    }

    /** Proxies the Load request to the Loader component */
    public final void loadAd(AdRequest adRequest) {
        ((yM) loader).e(adRequest);
    }
}
