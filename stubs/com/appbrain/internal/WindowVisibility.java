// Stand-in for the SDK's activity visibility check: the activity's window content is shown.
package com.appbrain.internal;

import android.app.Activity;
import android.view.View;

final class WindowVisibility {
    static boolean isVisible(Activity activity) {
        View decor = activity.getWindow().peekDecorView();
        return decor != null && decor.isShown();
    }
}
