// Stand-in for the SCAR signal collector base: collects one ad unit's signal into a result.
package signals;

import android.content.Context;
import com.unity3d.scar.adapter.common.a_2;

public abstract class SignalsCollectorBase {
    public abstract void collectSignal(Context context, String adUnitId, boolean isTestRequest, a_2 group,
            SignalsResult result);
}
