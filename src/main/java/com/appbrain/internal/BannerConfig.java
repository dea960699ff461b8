/*
 * Immutable snapshot of a BannerConfigBuilder. The constructor copies every builder field once,
 * the getters expose those values, and the two notify methods forward click and load events to the
 * listener captured at build time. Changes made to the builder afterwards do not reach a config
 * that is already built.
 */
package com.appbrain.internal;

import adapi.BannerId;
import adapi.BannerListener;

// The configuration of a banner.
public final class BannerConfig {

    private final BannerId adId;
    private final BannerListener listener;
    private final boolean loggingEnabled;
    private final String serverUrl;

    /**
     * Design selectors drawn at random by BannerConfigBuilder.reset(false): primary 0–3, secondary
     * 0–2, tertiary 0–13, and quaternary an index into BannerOptions.variants. Each is 0 if reset
     * never drew it.
     */
    private final int primaryCount;
    private final int minHeight;
    private final int minWidth;
    private final int secondaryCount;
    private final int tertiaryCount;
    private final int quaternaryCount;
    private final int offset;

    /**
     * Package-private, so configs come only from BannerConfigBuilder.build; the listener copied
     * here is the value of the builder's volatile field at that moment.
     */
    BannerConfig(BannerConfigBuilder builder) {
        this.listener = builder.listener;
        this.primaryCount = builder.primaryCount;
        this.secondaryCount = builder.secondaryCount;
        this.tertiaryCount = builder.tertiaryCount;
        this.quaternaryCount = builder.quaternaryCount;
        this.offset = builder.offset;
        this.adId = builder.adId;
        this.minWidth = builder.minWidth;
        this.minHeight = builder.minHeight;
        this.loggingEnabled = builder.loggingEnabled;
        this.serverUrl = builder.serverUrl;
    }

    /**
     * Does nothing when there is no listener. Any Throwable from the listener is printed and
     * swallowed, so a failing callback cannot break the code that reports the click.
     */
    public void notifyClicked() {
        if (listener != null) {
            try {
                listener.onClick();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * real is passed straight to onAdRequestDone. BannerPresenter passes false when it has no
     * loader and true when a reload succeeded.
     */
    public void notifyLoaded(boolean real) {
        if (listener != null) {
            try {
                listener.onAdRequestDone(real);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public int getPrimaryCount() {
        return primaryCount;
    }

    public int getSecondaryCount() {
        return secondaryCount;
    }

    public int getTertiaryCount() {
        return tertiaryCount;
    }

    public int getQuaternaryCount() {
        return quaternaryCount;
    }

    public int getOffset() {
        return offset;
    }

    public BannerId getAdId() {
        return adId;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
