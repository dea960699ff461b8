// Stand-in for the SDK's click details that go with an opened app ad; the store link carries the ad id as referrer.
package com.appbrain.internal;

import protos.OfferWallSource;

final class ClickInfo {
    final boolean reportClick;
    final String id;
    final String clickUrl;
    final OfferWallSource source;
    final String extras;

    ClickInfo(boolean reportClick, String id, String clickUrl, OfferWallSource source, String extras) {
        this.reportClick = reportClick;
        this.id = id;
        this.clickUrl = clickUrl;
        this.source = source;
        this.extras = extras;
    }
}
