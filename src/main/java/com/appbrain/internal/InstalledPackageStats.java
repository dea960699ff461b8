/*
 * Accumulates counts over installed packages for InstalledAppsScanTask. addPackage runs once per
 * package. For packages from the listed installers it updates the total, the 30-day and 7-day
 * counts and the earliest install time; for every package it counts name hashes found in
 * KnownApps. collectInstallFlags then runs once and builds a bit mask from one preference file and
 * two class probes. flags[0] holds the known-app count and flags[1] holds the mask.
 */
package com.appbrain.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.storage.AppContext;
import util.Hashing;

final class InstalledPackageStats {
    /**
     * Only packages whose installer is one of these two names are counted; a null installer is
     * never contained.
     */
    private static final HashSet TRUSTED_INSTALLERS =
            new HashSet(
                    Arrays.asList("com.android.vending", "com.google.android.feedback"));

    int appCount;
    int recentCount;
    long firstInstallTime;
    int newCount;
    private final ArrayList packageList = new ArrayList();
    int[] flags;
    private final long cutoffOneMonth;
    private final long cutoffOneWeek;

    /**
     * first is the previous earliest install time; addPackage treats values at or below
     * 1199145600000 as unset.
     */
    InstalledPackageStats(long first) {
        this.flags = new int[2];
        this.firstInstallTime = first;
        // The cutoffs are fixed at construction: 2,592,000,000 ms is 30 days and 604,800,000 ms is
        // 7 days.
        this.cutoffOneMonth = System.currentTimeMillis() - 2592000000L;
        this.cutoffOneWeek = System.currentTimeMillis() - 604800000L;
    }

    final void collectInstallFlags() {
        Context ctx = AppContext.get();
        String prefsName = HiddenStrings.decode(HiddenStrings.prefsFile);
        // Bit 1 is set when the named preference file holds at least one entry.
        boolean hasPrefs =
                ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll().size() > 0;

        String firstClassName = HiddenStrings.decode(HiddenStrings.firstProbeClass);
        boolean hasFirstClass = false;
        try {
            // Succeeds only if the class can be loaded in this process; any Throwable leaves the
            // flag false.
            Class.forName(firstClassName);
            hasFirstClass = true;
        } catch (Throwable t) {
        }
        String secondClassName = HiddenStrings.decode(HiddenStrings.secondProbeClass);
        boolean hasSecondClass = false;
        try {
            Class.forName(secondClassName);
            hasSecondClass = true;
        } catch (Throwable t) {
        }

        // Bits combine; for example, the preferences and the second class present without the
        // first class give 1|4 = 5.
        int flags = 0;
        if (hasPrefs) {
            flags |= 1;
        }
        if (hasFirstClass) {
            flags |= 2;
        }
        if (hasSecondClass) {
            flags |= 4;
        }

        // Replaces rather than merges, so a second call keeps only its own result; flags[0] is
        // left untouched.
        this.flags[1] = flags;
    }

    final void addPackage(PackageInfo packageInfo, String installer) {
        if (TRUSTED_INSTALLERS.contains(installer)) {
            ++this.appCount;
            long installTime = packageInfo.firstInstallTime;
            this.packageList.add(packageInfo);
            // A package installed 10 days ago counts toward newCount but not toward recentCount.
            if (installTime > this.cutoffOneMonth) {
                ++this.newCount;
            }

            if (installTime > this.cutoffOneWeek) {
                ++this.recentCount;
            }

            // Takes the new time when it is later than 1199145600000 and either earlier than the
            // current value or the current value is still unset. For example, a current value of 0
            // and an install at 1,500,000,000,000 take the new time, provided the app is not a
            // system app.
            if (installTime > 1199145600000L &&
                    (installTime < this.firstInstallTime || this
                            .firstInstallTime <= 1199145600000L)) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // A missing ApplicationInfo is treated like a system app, so it never sets the
                // earliest time.
                boolean isSystemApp =
                        applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (!isSystemApp) {
                    this.firstInstallTime = installTime;
                }
            }
        }

        // Runs for every package whatever its installer; the hash is narrowed to int before the
        // lookup.
        int hash = (int) Hashing
                .hash(packageInfo.packageName);
        if (KnownApps.hashes.contains(hash)) {
            ++this.flags[0];
        }
    }

}
