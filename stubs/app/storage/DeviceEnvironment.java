// Stand-in for the SDK's device facts; the CPU count comes from the runtime, so it works before init.
package app.storage;

import android.content.Context;

public final class DeviceEnvironment {
  private static final DeviceEnvironment instance = new DeviceEnvironment();

  public static DeviceEnvironment getInstance() {
    return instance;
  }

  public void init(Context context) {
    // Nothing to prepare: every fact this stand-in gives is read when asked for.
  }

  public int getCpuCount() {
    return Runtime.getRuntime().availableProcessors();
  }
}
