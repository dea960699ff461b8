/*
 * Scans the installed packages into an InstalledPackageStats and hands a new InstalledAppsInfo to
 * the callback. The previous info seeds the earliest install time, and the callback receives it
 * unchanged if the scan gives up.
 */
package com.appbrain.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

import app.storage.Logger;
import util.PackageUtil;
import util.ValueCallback;

final class InstalledAppsScanTask implements Runnable {
    final ValueCallback callback;
    final InstalledAppsInfo previous;

    InstalledAppsScanTask(ValueCallback callback, InstalledAppsInfo previous) {
        this.callback = callback;
        this.previous = previous;
    }

    @Override
    public final void run() {
        List packageList = PackageUtil.getInstalledPackages();
        InstalledAppsInfo installedApps = this.previous;
        InstalledPackageStats stats =
                new InstalledPackageStats(installedApps.getFirstInstallTime());
        PackageManager packageManager = app.storage.PackageManagers.get();
        Iterator iterator = packageList.iterator();
        // Counts packages whose installer lookup or stats update threw. The first two failures are
        // skipped, and the third ends the scan.
        int errors = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Runs only after every package has been seen, filling the flag mask just before
                // the result is built.
                stats.collectInstallFlags();
                installedApps =
                        new InstalledAppsInfo(stats.firstInstallTime, stats.appCount, stats.recentCount, stats.newCount, stats.flags);
                break;
            }
            PackageInfo info = (PackageInfo) iterator.next();
            try {
                String installerPackageName =
                        packageManager.getInstallerPackageName(info.packageName);
                stats.addPackage(info, installerPackageName);
            } catch (Throwable t) {
                errors++;
                if (errors == 3) {
                    // Give up and keep the previous result.
                    Logger.error("vectorfeed", t);
                    // Breaking here leaves installedApps as the previous info, so the callback
                    // still receives a value.
                    break;
                }
            }
        }
        // Called once per run, both when the scan finishes and when it gives up.
        this.callback.accept(installedApps);
    }
}
