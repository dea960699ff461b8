// Stand-in for the SDK's screen host that a BaseScreen runs in; com.appbrain.internal.ScreenHelper adapts its ScreenHost to it.
package com.appbrain.a;

import android.app.Activity;
import android.os.Bundle;

public interface x3 {
  Activity getActivity();

  Bundle getArguments();

  boolean isClosed();

  void close();

  // Whether the host keeps the back key from closing the screen.
  boolean a();
}
