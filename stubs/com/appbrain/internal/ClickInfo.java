// Stand-in for the SDK's click details that go with an opened app ad; the store link carries the ad id as referrer.
package com.appbrain.internal;

import protos.OfferWallSource;

final class ClickInfo {
    final String id;

    ClickInfo(boolean reportClick, String id, String clickUrl, OfferWallSource source, String extras) {
        this.id = id;
    }
}
