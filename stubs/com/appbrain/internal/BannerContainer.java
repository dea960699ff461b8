// Stand-in for the SDK's banner view: holds the loader's banner, loads only while shown, never in a layout editor.
package com.appbrain.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerContainer extends FrameLayout {
    public BannerContainer(Context context) {
        super(context);
    }

    // Null clears the banner.
    public void setBannerView(View banner, ViewGroup.LayoutParams params) {
        removeAllViews();
        if (banner != null) {
            addView(banner, params);
        }
    }

    public boolean shouldLoad() {
        return isShown();
    }

    public boolean isLoaderBlocked() {
        return isInEditMode();
    }
}
