package com.privanex.magicwand;

import android.app.AlertDialog;
import android.widget.TextView;

/**
 * Must run on the UI thread, because it builds and shows an AlertDialog.
 */
final class ShowDialogTask implements Runnable {
    final DialogLoopThread thread;

    ShowDialogTask(final DialogLoopThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        final MainActivity mActivity = thread.scene.activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Records that the dialog is showing before any of its listeners can fire.
        mActivity.alertShown = 2;

        builder.setTitle(2131558439);
        builder.setIcon(2131165295);

        final TextView text = new TextView(mActivity);
        text.setText(2131558471);

        builder.setView(text);

        // The positive button gets the cancel listener and the negative button gets the confirm
        // listener.
        builder.setPositiveButton(2131558484, new CancelClickListener(mActivity));
        builder.setNegativeButton(2131558495, new ConfirmClickListener(mActivity));

        builder.setOnDismissListener(new DismissListener(mActivity));

        // The interstitial is requested before the dialog is shown.
        mActivity.showInterstitialAd();
        mActivity.currentScene = "alertDialogScene";
        builder.show();
    }
}
