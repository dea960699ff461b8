package com.appbrain.internal;

import android.view.View;

final class AdClickListener implements View.OnClickListener {

    final AdListScreen owner;
    final AppAd config;
    final String clickUrl;

    AdClickListener(AdListScreen owner, AppAd config, String clickUrl) {
        this.owner = owner;
        this.config = config;
        this.clickUrl = clickUrl;
    }

    @Override
    public final void onClick(View view) {
        // Opens the app first, reports the click only when the ad asks for it, then logs the
        // screen event and closes.
        ScreenBase screen = owner;
        AppLauncher.open(screen.getActivity(), config.packageName, new ClickInfo(config.reportClick, config.id, clickUrl, config.source, config.extras));
        if (config.reportClick) {
            ClickReporterHolder.INSTANCE.reportClick(config.id, clickUrl, config.source);
        }
        ScreenEvents.report(screen.getScreenId(), 4);
        screen.closeIfOpen();
    }
}
