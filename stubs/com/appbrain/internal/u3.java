// Stand-in for the SDK-side log sink: Logger's text goes to the Android log, level 2 as error, 3 as warning.
package com.appbrain.internal;

import android.util.Log;

import app.storage.LogSink;

public class u3 implements LogSink {
  public void e(int level, String text) {
    Log.println(level == 2 ? Log.ERROR : Log.WARN, "AppBrain", text);
  }
}
