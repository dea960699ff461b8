/*
 * A Runnable that shows the Unity Ads placement "video" on the activity's activity field, with
 * default options, and reports back through VideoAdShowListener.
 */
package com.privanex.magicwand;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class ShowAdTask implements Runnable {
    final MainActivity activity;

    ShowAdTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UnityAds.show(this.activity.activity, "video", new UnityAdsShowOptions(), new VideoAdShowListener(this.activity));
    }
}
