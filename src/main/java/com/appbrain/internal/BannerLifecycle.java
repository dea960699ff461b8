/*
 * Lifecycle calls that a banner host forwards to its banner logic; BannerPresenter implements
 * them.
 */
package com.appbrain.internal;

/**
 * Interface for a banner.
 */
public interface BannerLifecycle {

    void resume();

    void refresh();

    void pause();

    void show();

    void measure(int width, int height);
}
