// Stand-in for the SDK's banner event listener type that a BannerPresenter is given.
package com.appbrain.internal;

public interface BannerEventListener {
}
