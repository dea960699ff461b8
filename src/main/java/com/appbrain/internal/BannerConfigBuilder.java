/*
 * Mutable collector of banner settings that build() turns into an immutable BannerConfig. The
 * setters may be called in any order before build, and reset(false) draws a random design.
 */
package com.appbrain.internal;

import android.util.Log;

import adapi.BannerId;
import adapi.BannerListener;
import app.storage.Logger;
import util.RandomUtil;

/**
 * Used to build a BannerConfig.
 */
public final class BannerConfigBuilder {

    // User-set banner id.
    BannerId adId;
    // User specified listener.
    volatile BannerListener listener;
    /**
     * Set together with serverUrl, only through setServer.
     */
    boolean loggingEnabled;
    String serverUrl;

    int primaryCount;
    int secondaryCount;
    int tertiaryCount;
    int quaternaryCount;

    int offset;
    /**
     * Both default to 3; setSize always overwrites the two together.
     */
    int minWidth = 3;
    int minHeight = 3;

    public final void setAdId(BannerId adId) {
        // A null id is accepted and means no ad id. A non-banner id is logged as a warning and to
        // logcat, then replaced by null rather than rejected.
        if (adId == null || adId.isBanner()) {
            this.adId = adId;
        } else {
            String msg = "Ad id '" + adId + "' is not a banner id."
                    + " Using no ad id instead.";
            Logger.warningMessage(msg);
            Log.println(Log.ERROR, "AppBrain", msg);
            this.adId = null;
        }
    }

    public final void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public final void setServer(String url, boolean enableLogging) {
        this.loggingEnabled = enableLogging;
        this.serverUrl = url;
    }

    // Resets the offset and, unless clear is set, picks a random banner design.
    public final void reset(boolean clear) {
        // The offset becomes -1 on every reset. With clear set, the four counts keep their
        // previous values.
        offset = -1;
        if (!clear) {
            tertiaryCount = RandomUtil.nextInt(14);
            primaryCount = RandomUtil.nextInt(4);
            secondaryCount = RandomUtil.nextInt(3);
            // Draws an index below BannerOptions.variants.length, so the value always addresses an
            // entry of that array.
            quaternaryCount = RandomUtil.nextInt(BannerOptions.variants.length);
        }
    }

    public final void setSize(int width, int height) {
        this.minWidth = width;
        this.minHeight = height;
    }

    public final BannerListener getListener() {
        return this.listener;
    }

    public final BannerConfig build() {
        return new BannerConfig(this);
    }
}
