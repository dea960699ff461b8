/*
 * Listens to a Unity Ads banner; clicks, load failures and leaving the app are ignored, and only a
 * finished load does anything.
 */
package com.privanex.magicwand;

import android.util.Log;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

final class BannerListener implements BannerView.IListener {
	final MainActivity activity;
	BannerListener(MainActivity activity) {
		this.activity = activity;
	}
	public final void onBannerClick(BannerView banner) {}
	public final void onBannerFailedToLoad(BannerView banner, BannerErrorInfo error) {}
	public final void onBannerLeftApplication(BannerView banner) {}
	/**
	 * The activity handles the loaded banner first, then the static refreshAds runs for the same
	 * activity; a failed load triggers neither, so nothing retries here.
	 */
	public final void onBannerLoaded(BannerView banner) {
    	Log.d("MYLOG", "onUnityBannerLoaded");
    	activity.handleUnityBannerLoaded();
		MainActivity.refreshAds(activity);
	}
}
