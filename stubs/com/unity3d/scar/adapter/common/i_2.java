// Stand-in for Unity's SCAR adapter base: its signal collector, loaded ads by ad unit id, error handler.
package com.unity3d.scar.adapter.common;

import adload.AdConfig;
import android.content.Context;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import signals.SignalsCollectorBase;

public abstract class i_2 {
    public SignalsCollectorBase a;
    public final Map<String, Object> b = Collections.synchronizedMap(new HashMap<>());
    protected final d_2 d;

    protected i_2(d_2 errorHandler) {
        this.d = errorHandler;
    }

    public abstract void a(Context context, AdConfig config, ScarInterstitialAdHandler handler);

    public abstract void b(Context context, AdConfig config, ScarRewardedAdHandler handler);
}
