// Stand-in for the SCAR rewarded ad: it loads with the query info collected for its ad unit.
package scarad;

import adload.AdConfig;
import adload.AdLoadedListener;
import android.content.Context;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import query.QueryInfo;

public class ScarRewardedAd {
    private final QueryInfo queryInfo;

    public ScarRewardedAd(Context context, QueryInfo queryInfo, AdConfig config, d_2 errorHandler,
            ScarRewardedAdHandler handler) {
        this.queryInfo = queryInfo;
    }

    /** Plain stand-in: reports loaded at once; without collected query info it never loads. */
    public void loadAd(AdLoadedListener listener) {
        if (queryInfo != null) {
            listener.onAdLoaded();
        }
    }
}
