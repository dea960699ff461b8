// Stand-in for the SDK's installed apps summary.
package com.appbrain.internal;

final class InstalledAppsInfo {
    final long firstInstallTime;
    final int appCount;
    final int recentCount;
    final int newCount;
    final int[] flags;

    // recentCount is the last 7 days, newCount the last 30.
    InstalledAppsInfo(long firstInstallTime, int appCount, int recentCount, int newCount, int[] flags) {
        this.firstInstallTime = firstInstallTime;
        this.appCount = appCount;
        this.recentCount = recentCount;
        this.newCount = newCount;
        this.flags = flags;
    }

    long getFirstInstallTime() {
        return firstInstallTime;
    }
}
