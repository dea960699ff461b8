/*
 * Covers the installed-app scan, device sampling, a warning toast and a size-bounded map.
 * install() registers a package with Robolectric's package manager. It sets an install time some
 * age before now, an optional system flag and an installer name, so the scan test can build a
 * device with several distinct packages. Sdk.start() runs before the scan and the sampling.
 * Results are handed to a consumer that adds them to a list; the sampler's results arrive later,
 * so that test waits on the list size.
 */
package com.appbrain.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Toast;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
  /**
   * One day in milliseconds: 24 × 60 × 60 × 1000.
   */
  private static final long DAY = 86400000L;
  private final Context app = RuntimeEnvironment.getApplication();

  private void install(String name, String installer, long age, boolean system) {
    PackageInfo info = new PackageInfo();
    info.packageName = name;
    // The age is subtracted from now, so 2 * DAY means installed two days ago.
    info.firstInstallTime = System.currentTimeMillis() - age;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = name;
    info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    pm.installPackage(info);
    app.getPackageManager().setInstallerPackageName(name, installer);
  }

  @Test
  public void scanCountsStoreInstallsByAgeAndKnownApps() {
    Sdk.start();
    install("com.example.week", "com.android.vending", 2 * DAY, false);
    install("com.example.month", "com.google.android.feedback", 20 * DAY, false);
    install("com.example.system", "com.android.vending", 100 * DAY, true);
    install("com.example.sideloaded", null, 200 * DAY, false);
    install("com.android.vending", null, 300 * DAY, true);
    long month = System.currentTimeMillis() - 20 * DAY;
    List<Object> results = new ArrayList<>();
    // A stored first-install time of 0 is replaced by the scanned time, so zero acts as "unset"
    // here, not as the smallest time.
    new InstalledAppsScanTask(results::add, new InstalledAppsInfo(0, 0, 0, 0, new int[2])).run();
    InstalledAppsInfo info = (InstalledAppsInfo) results.get(0);
    assertEquals(3, info.appCount);
    assertEquals(1, info.recentCount);
    assertEquals(2, info.newCount);
    // Allows 1000 ms because month and each install time are read from the clock at slightly
    // different moments.
    assertEquals(month, info.getFirstInstallTime(), 1000);
    assertArrayEquals(new int[] {1, 0}, info.flags);

    // A stored time one day before the oldest expected install survives exactly, so the scan keeps
    // the earlier of the stored and scanned times.
    new InstalledAppsScanTask(results::add, new InstalledAppsInfo(month - DAY, 0, 0, 0, new int[2])).run();
    assertEquals("an earlier stored time stays", month - DAY, ((InstalledAppsInfo) results.get(1)).firstInstallTime);
  }

  @Test
  public void aHighScoringDeviceIsSampledByTheRate() throws Exception {
    // 8 GB of memory alone scores the device high, whatever its cores.
    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    // 8 GiB of total memory.
    memory.totalMem = 8L * 1024 * 1024 * 1024;
    ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    shadowOf(am).setMemoryInfo(memory);
    Sdk.start();
    List<Object> results = new ArrayList<>();
    // A rate of 1.0 is expected to give true, and a rate of 0.0 false.
    new Sampler(1.0).sample(results::add);
    Sdk.idleUntil(Duration.ZERO, () -> results.size() == 1);
    assertEquals("sampling on", true, results.get(0));
    new Sampler(0.0).sample(results::add);
    Sdk.idleUntil(Duration.ZERO, () -> results.size() == 2);
    assertEquals("sampling off", false, results.get(1));
  }

  @Test
  public void proguardToastAndBoundedMap() {
    new ProguardWarningToast(app).run();
    assertEquals("The AppBrain SDK requires changes to your ProGuard config!", ShadowToast.getTextOfLatestToast());
    // Checks that the toast shows with the long duration.
    assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

    BoundedLinkedMap map = new BoundedLinkedMap();
    for (int i = 0; i < 40; i++) {
      map.put(i, i);
    }
    // Forty distinct keys leave 32 entries. Keys 0 to 7 are gone and 8 comes first when iterating,
    // so the oldest entries are dropped first.
    assertEquals(32, map.size());
    assertFalse(map.containsKey(7));
    assertNotNull(map.get(8));
    assertEquals(8, map.keySet().iterator().next());
  }
}
