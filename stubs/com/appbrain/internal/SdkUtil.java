// Stand-in for the SDK's small helpers: its own activity, its dialog window, its default show rate.
package com.appbrain.internal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.appbrain.AppBrainActivity;

final class SdkUtil {
    // The SDK's own activity gets no comeback interstitial.
    static boolean isSdkActivity(Activity activity) {
        return activity instanceof AppBrainActivity;
    }

    // A transparent window that dims the activity behind it; only the bordered screen shows.
    static void configureDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(false);
    }

    // An event without a show rate shows every time.
    static double getDefaultShowRate() {
        return 1.0;
    }
}
