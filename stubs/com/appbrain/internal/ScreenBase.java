// Stand-in for the SDK's screen base under readable names: a BaseScreen, with the hooks that ScreenHelper drives.
package com.appbrain.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.appbrain.a.x3;
import com.appbrain.a.BaseScreen;

abstract class ScreenBase extends BaseScreen {
    ScreenBase(x3 host) {
        super(host);
    }

    final Activity getActivity() {
        return o();
    }

    // The "aid" argument, -1 without it.
    final int getScreenId() {
        return m();
    }

    final void closeIfOpen() {
        p();
    }

    final View createView(Bundle savedInstanceState, Bundle args) {
        return b(savedInstanceState, args);
    }

    final boolean onBackPressed() {
        return h();
    }

    final void onPause() {
        i();
    }

    final void onResume() {
        j();
    }

    final void onDestroy() {
        k();
    }

    final void onSaveState(Bundle outState) {
        e(outState);
    }
}
