// Stand-in for the SDK's banner loader callback: the banner view to show, each load, each click.
package bannerloader;

import android.view.View;
import android.view.ViewGroup;

public interface LoaderCallback {
    void onBannerView(View banner, ViewGroup.LayoutParams params);

    void onLoaded(boolean real);

    void onClick();
}
