// Stand-in for the SDK's web ad screen: what its banner URL is made of (context, source, arguments, options, base URL).
package com.appbrain.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import protos.BannerRequest;
import protos.OfferWallSource;

final class WebScreen {
    private final Context context;
    private final boolean fullscreen;
    final OfferWallSource source;
    final Bundle arguments;
    final Options options;
    final String baseUrl;
    final Encoder encoder = new Encoder();

    WebScreen(Context context, boolean fullscreen, OfferWallSource source, Bundle arguments,
            Options options, String baseUrl) {
        this.context = context;
        this.fullscreen = fullscreen;
        this.source = source;
        this.arguments = arguments;
        this.options = options;
        this.baseUrl = baseUrl;
    }

    Context getContext() {
        return context;
    }

    boolean isFullscreen() {
        return fullscreen;
    }

    // The request as one URL parameter, in URL-safe Base64 without padding.
    static String urlEncode(byte[] request) {
        return "data=" + Base64.encodeToString(request, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    static void markUrlBuilt(WebScreen screen) {
    }

    // The screen's tag and the ad clicks it passes on (null when none).
    static final class Options {
        private final String tag;
        private final Clicks clicks;

        Options(String tag, Clicks clicks) {
            this.tag = tag;
            this.clicks = clicks;
        }

        String getTag() {
            return tag;
        }

        Clicks getClicks() {
            return clicks;
        }
    }

    // Ids of the ads clicked, sent so that the server leaves them out.
    static final class Clicks {
        private final String[] ids;

        Clicks(String... ids) {
            this.ids = ids;
        }

        String serialize() {
            return TextUtils.join(",", ids);
        }
    }

    // Turns the request being sent into bytes; it keeps nothing, so reset has nothing to clear.
    static final class Encoder {
        byte[] encode(BannerRequest request) {
            return request.toByteArray();
        }

        void reset() {
        }
    }
}
