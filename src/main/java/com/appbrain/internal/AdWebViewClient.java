/*
 * Drives an ad web dialog from its WebView's page events: a finished load either drops the dialog
 * from the pending registry or marks it loaded and runs its callback, load errors go to the
 * dialog's error handler, and the dialog decides how each navigated URL is handled.
 */
package com.appbrain.internal;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AdWebViewClient extends WebViewClient {

    final AdWebDialog owner;
    final Activity activity;

    AdWebViewClient(AdWebDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        AdWebDialog dialog = owner;
        // A closed dialog, an empty URL or a destroyed activity abandons the dialog instead of
        // marking it loaded.
        if (dialog.closed || TextUtils.isEmpty(url) || app.storage.ThreadUtil.isActivityDestroyed(activity)) {
            DialogRegistry.pending.remove(dialog);
            return;
        }
        dialog.onPageLoaded();
        Runnable runnable = dialog.onLoaded;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        AdWebDialog.handleLoadError(owner);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return owner.handleUrl(url);
    }
}
