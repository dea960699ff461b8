/*
 * Handles a click on one ad in a list screen by opening its target app, optionally reporting the
 * click, logging a screen event and closing the screen.
 */
package com.appbrain.internal;

import android.view.View;

final class AdClickListener implements View.OnClickListener {

    final AdListScreen owner;
    final AppAd ad;
    final String clickUrl;

    AdClickListener(AdListScreen owner, AppAd ad, String clickUrl) {
        this.owner = owner;
        this.ad = ad;
        this.clickUrl = clickUrl;
    }

    @Override
    public final void onClick(View view) {
        ScreenBase screen = owner;
        AppLauncher.open(screen.getActivity(), ad.packageName, new ClickInfo(ad.reportClick, ad.id, clickUrl, ad.source, ad.extras));
        // Only flagged ads send a separate report; the launch above receives the same flag either
        // way.
        if (ad.reportClick) {
            ClickReporterHolder.INSTANCE.reportClick(ad.id, clickUrl, ad.source);
        }
        ScreenEvents.report(screen.getScreenId(), 4);
        screen.closeIfOpen();
    }
}
