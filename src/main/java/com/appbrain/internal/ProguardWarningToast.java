/*
 * Runnable that shows a long toast, using the given context, telling the developer the ProGuard
 * configuration needs changes.
 */
package com.appbrain.internal;

import android.content.Context;
import android.widget.Toast;

final class ProguardWarningToast implements Runnable {
    final Context context;

    ProguardWarningToast(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(context,
                "The AppBrain SDK requires changes to your ProGuard config!",
                Toast.LENGTH_LONG).show();
    }
}
