// Stand-in for the SDK's installed package listing.
package util;

import java.util.List;

import app.storage.PackageManagers;

public final class PackageUtil {
    public static List getInstalledPackages() {
        return PackageManagers.get().getInstalledPackages(0);
    }
}
