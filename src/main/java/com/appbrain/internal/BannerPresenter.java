package com.appbrain.internal;

import android.view.View;

import bannerloader.BannerLoader;
import bannerloader.LoaderCallback;

/**
 * Takes care of the business logic behind showing a banner.
 */
public final class BannerPresenter implements BannerLifecycle {

    /**
     * Owned view that receives the banner; setBannerView(null, null) clears it whenever the loader
     * is released.
     */
    final BannerContainer view;
    private BannerLoader loader;
    final BannerEventListener listener;
    private int savedHeight;
    private int savedWidth;
    final BannerConfig config;

    /**
     * A single callback instance is reused for every loader this presenter creates.
     */
    private final LoaderCallback loaderCallback = new PresenterLoaderCallback(this);

    /**
     * view is the view that will display the banner.
     * config is the configuration of the banner.
     */
    public BannerPresenter(final BannerContainer view,
            final BannerConfig config, final BannerEventListener listener) {
        this.view = view;
        this.config = config;
        this.listener = listener;
    }

    // Releases the current loader and removes the banner from the view.
    static void releaseLoader(BannerPresenter presenter) {
        BannerLoader loader = presenter.loader;
        if (loader != null) {
            loader.release();
            presenter.loader = null;
            presenter.view.setBannerView(null, null);
        }
    }

    /**
     * Brings the loader in line with view.shouldLoad() and returns true only when a new loader was
     * created here.
     */
    final boolean updateLoader() {
        boolean didLoad = false;
        if (!view.shouldLoad()) {
            // We shouldn't have a loader.
            if (loader != null) {
                loader.release();
                loader = null;
                view.setBannerView(null, null);
            }
        } else {
            // We should have a loader.
            if (loader == null && !view.isLoaderBlocked()) {
                // A loader is only created when none exists and the view does not block it, so
                // repeated calls never stack loaders.
                loader = BannerLoader.create(view.getContext(), config.getAdId(),
                        loaderCallback);
                didLoad = true;
            }
        }
        return didLoad;
    }

    @Override
    public final void refresh() {
        // When a fresh loader was just created, no reload or notify happens here.
        if (!updateLoader()) {
            // No new loader was created.
            if (loader == null) {
                // Without a loader, the listener is told the request finished with no real ad.
                config.notifyLoaded(false);
            } else if (loader.reload()) {
                // The listener hears about a reload only when reload() reports success.
                config.notifyLoaded(true);
            }
        }
    }

    @Override
    public final void resume() {
        updateLoader();
    }

    /**
     * This method needs to be called in the view's onMeasure.
     * width and height are the widthMeasureSpec and heightMeasureSpec
     */
    @Override
    public final void measure(final int width, final int height) {
        // The first pass uses the parent's specs; a zero result is replaced by the last non-zero
        // size.
        view.measure(width, height);
        final int viewWidth = view.getMeasuredWidth();
        // For example, savedWidth 320 and a new width of 0 re-measure with EXACTLY 320, so the
        // banner keeps its size instead of collapsing.
        boolean restoreWidth = viewWidth == 0 && savedWidth > 0;
        boolean restoreHeight = view.getMeasuredHeight() == 0 && savedHeight > 0;
        if (restoreWidth || restoreHeight) {
            // Measure again with our saved size.
            final int widthSpec;
            if (restoreWidth) {
                widthSpec =
                        View.MeasureSpec.makeMeasureSpec(savedWidth,
                        View.MeasureSpec.EXACTLY);
            } else {
                widthSpec = width;
            }
            final int heightSpec;
            if (restoreHeight) {
                heightSpec =
                        View.MeasureSpec.makeMeasureSpec(savedHeight,
                        View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = height;
            }
            view.measure(widthSpec, heightSpec);
        }
        // Saved after every measure, so a legitimate 0 is stored too and stops the next restore.
        savedWidth = view.getMeasuredWidth();
        savedHeight = view.getMeasuredHeight();
    }



    @Override
    public final void show() {
        // Ensures a loader exists, if allowed, before asking it to show.
        updateLoader();
        if (loader != null) {
            loader.show();
        }
    }

    @Override
    public final void pause() {
        if (loader != null) {
            loader.pause();
        }
    }
}
