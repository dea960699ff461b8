/*
 * Forwards the Android dialog cancel event to the owning ad web dialog so it can react to being
 * canceled.
 */
package com.appbrain.internal;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

    final AdWebDialog owner;

    DialogCancelListener(AdWebDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        owner.onCanceled();
    }
}
