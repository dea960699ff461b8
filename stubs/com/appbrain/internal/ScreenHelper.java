// Stand-in for the SDK's screen driver: builds the placeholder ad screen for a host and passes the host's lifecycle on.
package com.appbrain.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import com.appbrain.a.ScreenClose;
import com.appbrain.a.x3;

public final class ScreenHelper {
    private ScreenBase screen;
    private View view;

    // The ad server is not rebuilt, so the list screen has no app ads to show.
    public View createView(final ScreenHost host, Bundle savedInstanceState) {
        screen = new AdListScreen(new x3() {
            @Override
            public Activity getActivity() {
                return (Activity) host.getContext();
            }

            @Override
            public Bundle getArguments() {
                return host.getArguments();
            }

            @Override
            public boolean isClosed() {
                return host.isClosed();
            }

            @Override
            public void close() {
                host.close();
            }

            @Override
            public boolean a() {
                return host.isBackPressBlocked();
            }
        }, Collections.<AppAd>emptyList(), null);
        view = screen.createView(savedInstanceState, host.getArguments());
        return view;
    }

    // Taken out of its old parent, so that it can be wrapped again.
    public View getView() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    public void pause() {
        if (screen != null) {
            screen.onPause();
        }
    }

    public void resume() {
        if (screen != null) {
            screen.onResume();
        }
    }

    // A stopped screen whose host has closed reports its close.
    public void stop() {
        if (screen != null) {
            ScreenClose.report(screen);
        }
    }

    public void destroy() {
        if (screen != null) {
            screen.onDestroy();
            ScreenClose.report(screen);
        }
    }

    public void saveState(Bundle outState) {
        if (screen != null) {
            screen.onSaveState(outState);
        }
    }

    public boolean handleBackPressed() {
        return screen != null && screen.onBackPressed();
    }
}
