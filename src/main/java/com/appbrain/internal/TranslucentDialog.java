/*
 * Full-window translucent dialog without a title, used by InterstitialDialogFragment. A back press
 * goes to the fragment's ScreenHelper first, and the dialog performs its default back handling
 * only when the helper does not handle it.
 */
package com.appbrain.internal;

import android.app.Activity;
import android.app.Dialog;

final class TranslucentDialog extends Dialog {
    final InterstitialDialogFragment owner;

    TranslucentDialog(InterstitialDialogFragment owner,
            Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.owner = owner;
    }

    @Override
    public final void onBackPressed() {
        if (!owner.helper.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
