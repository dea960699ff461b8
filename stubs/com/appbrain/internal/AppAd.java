// Stand-in for the SDK's app ad: the app's package, whether a click is reported, and the ad's id, source and extras.
package com.appbrain.internal;

import protos.OfferWallSource;

final class AppAd {
    final String packageName;
    final boolean reportClick;
    final String id;
    final OfferWallSource source;
    final String extras;

    AppAd(String packageName, boolean reportClick, String id, OfferWallSource source, String extras) {
        this.packageName = packageName;
        this.reportClick = reportClick;
        this.id = id;
        this.source = source;
        this.extras = extras;
    }
}
