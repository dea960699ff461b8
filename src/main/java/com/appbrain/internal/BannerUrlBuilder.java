/*
 * Builds the request URL for a WebScreen. It puts orientation, source, an optional text color and
 * visibility from the screen's arguments, the serialized clicks and a screen tag into a
 * BannerRequest. It then encodes the request with the owner's encoder and appends the result to
 * the base URL as the query. After building, it marks the owner and resets the encoder.
 */
package com.appbrain.internal;

import android.text.TextUtils;

import protos.BannerRequest;
import protos.BannerRequestBuilder;
import util.UrlProvider;

final class BannerUrlBuilder implements UrlProvider {
    final WebScreen owner;

    BannerUrlBuilder(WebScreen owner) {
        this.owner = owner;
    }

    @Override
    public final Object buildUrl() {
        BannerRequestBuilder builder =
                BannerRequest.newBuilder();
        builder.setOrientation(owner.getContext().getResources().getConfiguration().orientation);
        builder.setSource(owner.source);
        // -1 marks a missing "bt" key, and in that case no text color is set.
        int textColor = owner.arguments.getInt("bt", -1);
        if (textColor != -1) {
            builder.setTextColor(textColor);
        }
        // containsKey is checked first because getBoolean returns false for a missing key, which
        // could not be told apart from an explicit false.
        if (owner.arguments.containsKey("bo")) {
            boolean visibility = owner.arguments.getBoolean("bo");
            builder.setVisible(visibility);
        }
        if (owner.options.getClicks() != null) {
            String serializedClicks =
                    owner.options.getClicks().serialize();
            builder.setClicks(serializedClicks);
        }

        String screenType;
        if (owner.isFullscreen()) {
            screenType = "full";
        } else {
            screenType = "frag";
        }
        String tag = owner.options.getTag();
        // With tag "x" on a fullscreen screen, the value is built by that helper from "x", "&" and
        // "full"; with no tag it is just "full" or "frag".
        builder.setScreenTag(!TextUtils.isEmpty(tag)
                ? androidx.concurrent.futures.b_2.a(tag, "&", screenType) : screenType);

        // Adds "?" when the base URL has no query yet and "&" otherwise, so the encoded request
        // always joins the query correctly.
        String requestUrl =
                (new StringBuilder()).append(owner.baseUrl)
                        .append(!owner.baseUrl.contains("?") ? "?" : "&")
                        .append(WebScreen.urlEncode(owner.encoder.encode(builder.build())))
                        .toString();
        WebScreen.markUrlBuilt(owner);
        // The encoder is reset only after its output has already been placed in the URL.
        owner.encoder.reset();
        return requestUrl;
    }

}
