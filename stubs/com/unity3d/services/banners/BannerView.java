// Stand-in for the Unity Ads banner (com.unity3d.services.banners.BannerView): a plain view showing "Ad" that reports loaded.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows a centred "Ad" label at the dp size times screen density; unlike Unity Ads, load() fetches
 * nothing and only ever reports loaded.
 */
public class BannerView extends RelativeLayout {
    /** Banner events. */
    public interface IListener {
        void onBannerClick(BannerView banner);

        void onBannerFailedToLoad(BannerView banner, BannerErrorInfo error);

        void onBannerLeftApplication(BannerView banner);

        void onBannerLoaded(BannerView banner);
    }

    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
    }

    public void setListener(IListener bannerListener) {
        listener = bannerListener;
    }

    /** Loads the banner: the listener hears it loaded on the main looper. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerLoaded(BannerView.this);
                }
            }
        });
    }
}
