// Stand-in for the SDK's banner loader, the ad display itself: it shows a plain placeholder banner.
package bannerloader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adapi.BannerId;

public final class BannerLoader {
    private final TextView banner;
    private boolean released;
    private boolean paused;

    private BannerLoader(Context context, BannerId adId, final LoaderCallback callback) {
        banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA0));
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick();
            }
        });
    }

    // The placeholder is handed to the callback and counts as loaded at once.
    public static BannerLoader create(Context context, BannerId adId, LoaderCallback callback) {
        BannerLoader loader = new BannerLoader(context, adId, callback);
        callback.onBannerView(loader.banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onLoaded(true);
        return loader;
    }

    public void release() {
        released = true;
    }

    // False once released or while paused.
    public boolean reload() {
        return !released && !paused;
    }

    public void show() {
        paused = false;
        banner.setVisibility(View.VISIBLE);
    }

    public void pause() {
        paused = true;
    }
}
