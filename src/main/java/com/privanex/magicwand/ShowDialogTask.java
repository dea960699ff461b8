/*
 * Runs on the UI thread, posted by DialogLoopThread, to build and show the startup prompt dialog.
 * It sets alertShown to 2, adds a title, an icon and a TextView message, wires the two buttons and
 * a dismiss listener, calls showInterstitialAd, switches currentScene to "alertDialogScene" and
 * then shows the dialog.
 */
package com.privanex.magicwand;

import android.app.AlertDialog;
import android.widget.TextView;

final class ShowDialogTask implements Runnable {
    final DialogLoopThread thread;

    ShowDialogTask(final DialogLoopThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        final MainActivity mActivity = thread.scene.activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        mActivity.alertShown = 2;

        builder.setTitle(R.string.startup_prompt_title);
        builder.setIcon(R.drawable.startup_prompt_icon);

        final TextView text = new TextView(mActivity);
        text.setText(R.string.startup_prompt_text);

        builder.setView(text);

        // The positive slot holds the startup_prompt_later text and the negative slot holds
        // startup_prompt_rate; the listener classes follow those slots, not the labels.
        builder.setPositiveButton(R.string.startup_prompt_later, new CancelClickListener(mActivity));
        builder.setNegativeButton(R.string.startup_prompt_rate, new ConfirmClickListener(mActivity));

        builder.setOnDismissListener(new DismissListener(mActivity));

        mActivity.showInterstitialAd();
        // The scene name is set before show(), so it is already in place when any button or
        // dismiss callback fires.
        mActivity.currentScene = "alertDialogScene";
        builder.show();
    }
}
