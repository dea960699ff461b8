// Stand-in for the SDK's web dialog: loads a page in a WebView, shows it in a dialog once loaded, gives up after 10 s.
package com.appbrain.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

final class AdWebDialog {
    final Activity activity;
    final WebView webView;
    boolean closed;
    Runnable onLoaded;
    private Dialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new CancelTask(this);

    AdWebDialog(Activity activity, String url, Runnable onLoaded) {
        this.activity = activity;
        this.onLoaded = onLoaded;
        webView = new WebView(activity);
        webView.setWebViewClient(new AdWebViewClient(this, activity));
        DialogRegistry.pending.add(this);
        webView.loadUrl(url);
        handler.postDelayed(timeout, 10000L);
    }

    void onPageLoaded() {
        handler.removeCallbacks(timeout);
        DialogRegistry.pending.remove(this);
        dialog = new Dialog(activity);
        dialog.setContentView(webView);
        dialog.setOnCancelListener(new DialogCancelListener(this));
        dialog.show();
    }

    static void handleLoadError(AdWebDialog dialog) {
        dialog.cancel();
    }

    // A link in the page opens outside, and the dialog closes; false when nothing can open it.
    boolean handleUrl(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        cancel();
        return true;
    }

    void cancel() {
        closed = true;
        handler.removeCallbacks(timeout);
        DialogRegistry.pending.remove(this);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    void onCanceled() {
        closed = true;
    }
}
