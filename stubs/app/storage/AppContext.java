// Stand-in for the SDK's holder of the application Context; TaskRunner.init sets it when the SDK starts.
package app.storage;

import android.content.Context;

public final class AppContext {
  static volatile Context context;

  public static Context get() {
    return context;
  }
}
