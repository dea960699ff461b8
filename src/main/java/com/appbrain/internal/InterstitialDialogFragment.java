/*
 * Hosts an interstitial screen inside a translucent dialog fragment. Each fragment lifecycle
 * callback is forwarded to one ScreenHelper, which creates the view, saves state and handles back
 * presses coming through TranslucentDialog. The fragment supplies the host side: its activity as
 * the context, closing by dismissal, and opening a fullscreen AppBrainActivity with the same
 * arguments.
 */
package com.appbrain.internal;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AppBrainActivity;
import com.appbrain.a.BaseScreen;

import app.storage.ThreadUtil;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class InterstitialDialogFragment extends DialogFragment
        implements ScreenHost {
    final ScreenHelper helper = new ScreenHelper();

    @Override
    public final boolean isBackPressBlocked() {
        return false;
    }

    @Override
    public final boolean openFullscreen() {
        // Returns false when the activity is destroyed, so the caller knows no fullscreen screen
        // was started.
        if (!ThreadUtil.isActivityDestroyed(getActivity())) {
            AppBrainActivity.start(getActivity(), getArguments());
            return true;
        }
        return false;
    }

    @Override
    public final void close() {
        // Allows dismissal even after state has been saved, avoiding the IllegalStateException a
        // plain dismiss would throw at that point.
        dismissAllowingStateLoss();
    }

    @Override
    public final Context getContext() {
        return getActivity();
    }

    @Override
    public final boolean isClosed() {
        // Counts as closed whenever the fragment is not added to an activity, including before it
        // is first added.
        return !isAdded();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Dialog dialog = getDialog();
        View view = helper.getView();
        // Sets the helper's view, wrapped in a border again, as the dialog's content; this is
        // skipped while either the dialog or the view is missing.
        if (dialog != null && view != null) {
            dialog.setContentView(BaseScreen.wrapWithBorder(view));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses this dialog so that back presses reach the helper before the default handling.
        Dialog dialog = new TranslucentDialog(this, getActivity());
        SdkUtil.configureDialog(dialog);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View root = helper.createView(this, savedInstanceState);
        return BaseScreen.wrapWithBorder(root);
    }

    @Override
    public final void onDestroy() {
        // For destroy, pause, stop and save, the helper acts before super; resume reverses this,
        // so the helper resumes after the fragment.
        helper.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        helper.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        helper.resume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The helper writes its state into outState before super saves the fragment's own state.
        helper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        helper.stop();
        super.onStop();
    }
}
