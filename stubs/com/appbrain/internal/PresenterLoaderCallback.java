// Stand-in for the SDK's loader callback of a BannerPresenter: the banner goes into the view, loads and clicks to the config's listener.
package com.appbrain.internal;

import android.view.View;
import android.view.ViewGroup;

import bannerloader.LoaderCallback;

final class PresenterLoaderCallback implements LoaderCallback {
    final BannerPresenter presenter;

    PresenterLoaderCallback(BannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBannerView(View banner, ViewGroup.LayoutParams params) {
        presenter.view.setBannerView(banner, params);
    }

    @Override
    public void onLoaded(boolean real) {
        presenter.config.notifyLoaded(real);
    }

    @Override
    public void onClick() {
        presenter.config.notifyClicked();
    }
}
