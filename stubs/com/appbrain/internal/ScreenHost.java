// Stand-in for the SDK's screen host: the dialog fragment or the activity that a ScreenHelper's screen runs in.
package com.appbrain.internal;

import android.content.Context;
import android.os.Bundle;

public interface ScreenHost {
    boolean isBackPressBlocked();

    boolean openFullscreen();

    void close();

    Context getContext();

    boolean isClosed();

    Bundle getArguments();
}
