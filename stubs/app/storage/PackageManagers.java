// Stand-in for the SDK's PackageManager lookup: the one of the application context.
package app.storage;

import android.content.pm.PackageManager;

public final class PackageManagers {
  public static PackageManager get() {
    return AppContext.get().getPackageManager();
  }
}
