/*
 * Builds a fake device and package in Robolectric, starts TaskRunner, and checks the package,
 * installer, metadata, telephony, memory and GL facts that AppProperties.get reports. It also
 * checks that the install time is saved to the runner's FileStore and read back from it on a later
 * start.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPropertiesTest {

  @Test
  public void getGivesAppAndDeviceFactsOnceTheSdkStarts() {
    Application app = RuntimeEnvironment.getApplication();
    String pkg = app.getPackageName();
    Bundle meta = new Bundle();
    meta.putString("appbrain.child_directed", "TRUE");
    meta.putInt("appbrain.job_id", 7);
    meta.putString("appbrain.border_color", "#00ff00");
    meta.putString("flavor", "free");
    // The metadata goes on the package info that the shadow package manager returns, so reads of
    // the app's meta-data see these four keys.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.metaData = meta;
    // With this installer set, isPlayStore is expected to be true.
    app.getPackageManager().setInstallerPackageName(pkg, "com.android.vending");
    Settings.Secure.putString(app.getContentResolver(), "android_id", "id42");
    TelephonyManager tm = app.getSystemService(TelephonyManager.class);
    shadowOf(tm).setNetworkCountryIso("ch");
    shadowOf(tm).setSimCountryIso("de");
    shadowOf(tm).setSimOperator("22801");
    ActivityManager am = app.getSystemService(ActivityManager.class);
    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    // 4 << 30 bytes is 4 GiB, and getMemoryMb is expected to give 4096, the byte count divided by
    // 1024 twice.
    memory.totalMem = 4L << 30;
    shadowOf(am).setMemoryInfo(memory);
    ConfigurationInfo gl = new ConfigurationInfo();
    gl.reqGlEsVersion = 0x30002;
    shadowOf(am).setDeviceConfigurationInfo(gl);

    // init comes before get, since every value read below depends on it.
    TaskRunner.init(app);
    AppProperties p = AppProperties.get();

    assertEquals(pkg, p.getPackageName());
    // The target SDK, app version and language are not set above, so these expected values come
    // from the test environment's defaults.
    assertEquals(34, p.getTargetSdk());
    assertEquals("com.android.vending", p.getInstallerPackage());
    assertTrue(p.isPlayStore());
    assertEquals(1, p.getAppVersion());
    assertEquals("id42", p.getAndroidId());
    assertEquals("en", p.getLanguage());
    assertEquals("ch", p.getCarrierCountry());
    assertEquals("de", p.getSimCountry());
    assertEquals("22801", p.getSimOperator());
    assertEquals(4096, p.getMemoryMb());
    assertEquals(0x30002, p.getGlEsVersion());
    assertTrue(p.isChildDirected());
    assertEquals(Integer.valueOf(7), p.getJobId());
    // The colour string #00ff00 from the metadata is expected to parse to Color.GREEN, and the
    // integer job id to come back boxed.
    assertEquals(Color.GREEN, p.getBorderColor());
    assertEquals("free", p.getMetaString("flavor"));
    assertNull(p.getMetaString("absent"));

    // With no stored time, the install time is taken from the clock in seconds. It must be within
    // 5 seconds of now and be stored under installed-since.
    long now = System.currentTimeMillis() / 1000L;
    int installed = p.getInstallTime();
    assertTrue(Math.abs(now - installed) < 5);
    FileStore store = TaskRunner.getInstance().getStore();
    assertEquals(installed, store.getLong("installed-since", 0L));
    // A stored time wins over the clock on the next start.
    store.edit().putLong("installed-since", 1000L).commit();
    // After init runs again, get is expected to report the committed 1000.
    TaskRunner.init(app);
    assertEquals(1000, AppProperties.get().getInstallTime());
  }
}
