/*
 * Collects device, install and manifest facts once into a process-wide singleton that init()
 * builds. The constructor reads the manifest meta-data, target SDK, Android ID, installer, locale
 * language, telephony country and operator codes, version code, total memory and GL ES version on
 * the calling thread. Most of these fall back to an empty string, 0, -1 or null when a lookup
 * fails. Only the install time is deferred: it is held in a LazySupplier, and a PrefetchTask loads
 * it on a background thread. The meta getters read the stored Bundle on each call and return
 * defaults when it is null.
 */
package app.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Process-wide singleton created by init(); get() throws until then.
 */
public final class AppProperties {
  /**
   * Stays -1 when getApplicationInfo throws; it is assigned twice, so it cannot be final.
   */
  private int targetSdk;
  private volatile String packageName;
  /**
   * Package-visible so PrefetchTask can call get() on it; the value is the boxed Integer from
   * readInstallTime().
   */
  final LazySupplier installTimeCache;
  /**
   * Written by init(); volatile so a thread calling get() sees the reference only after the
   * constructor's writes.
   */
  private static volatile AppProperties instance;
  private final Bundle metaData;
  private final String androidId;
  private final String installer;
  private final String language;
  private final CarrierInfo carrierInfo;
  /**
   * Comes from PackageUtil.getVersionCode, so it is -1 when the package lookup fails.
   */
  private final int appVersion;
  /**
   * Total device RAM in MiB; 0 when ActivityManager is missing or the query throws.
   */
  private final int memoryMb;
  /**
   * Packs the major version in the upper 16 bits and the minor in the lower, e.g. 0x00030000 for
   * 3.0; 0 when there is no ActivityManager.
   */
  private final int glEsVersion;

  private AppProperties() {
    this.targetSdk = -1;
    Context context = AppContext.get();
    this.packageName = context.getPackageName();
    Bundle metaBundle = null;
    try {
      PackageManager pm = PackageManagers.get();
      // Without GET_META_DATA, metaData is null. On failure targetSdk stays -1 and
      // metaData null, so meta getters return defaults.
      ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      targetSdk = appInfo.targetSdkVersion;
      metaBundle = appInfo.metaData;
    } catch (Exception e) {
      Logger.error("initManifestData", e);
    }
    this.metaData = metaBundle;
    DeviceEnvironment env = DeviceEnvironment.getInstance();
    env.init(context);
    PackageUtil.stripTrustedPrefix(packageName);
    this.language = context.getResources().getConfiguration().locale.getLanguage();
    String androidIdVal = Settings.Secure.getString(
            AppContext.get().getContentResolver(), "android_id");
    // Null becomes an empty string, so getAndroidId() never returns null.
    this.androidId = (androidIdVal == null) ? "" : androidIdVal;
    String installerPkg;
    try {
      PackageManager pm = PackageManagers.get();
      installerPkg = pm.getInstallerPackageName(packageName);
      // A null installer, as for a package with no recorded installer, becomes empty, which makes
      // isPlayStore() false.
      if (installerPkg == null) {
        installerPkg = "";
      }
    } catch (Exception e) {
      installerPkg = "";
    }
    this.installer = installerPkg;
    getMetaString("flavor");
    String netCountry = "";
    String simCountry = "";
    String simOperator = "";
    TelephonyManager tm;
    try {
      tm = (TelephonyManager)
              AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
      netCountry = tm.getNetworkCountryIso();
      if (netCountry == null) netCountry = "";
    } catch (Exception e) {
      netCountry = "";
      // Clearing tm on any failure to get the service or the network country makes the SIM queries
      // below skip.
      tm = null;
    }
    if (tm != null) {
      // SIM values are best-effort; the network country is kept if they fail
      try {
        simCountry = tm.getSimCountryIso();
        if (simCountry == null) simCountry = "";
        simOperator = tm.getSimOperator();
        if (simOperator == null) simOperator = "";
      } catch (Exception e) {
      }
    }
    this.carrierInfo = new CarrierInfo(netCountry, simCountry, simOperator);
    this.appVersion = PackageUtil.getVersionCode(packageName);
    ActivityManager am = (ActivityManager)
            context.getSystemService(Context.ACTIVITY_SERVICE);
    int memMb = 0;
    if (am != null) {
      try {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        // totalMem is in bytes: 4294967296 / 1024 / 1024 = 4096 MiB.
        memMb = (int) (memInfo.totalMem / 1024L / 1024L);
      } catch (Throwable ignore) {
        // fall through
      }
    }
    this.memoryMb = memMb;
    int glVer = 0;
    if (am != null) {
      glVer = am.getDeviceConfigurationInfo().reqGlEsVersion;
    }
    this.glEsVersion = glVer;
    // The supplier reads and may write the store, so the first load is moved off the constructing
    // thread.
    this.installTimeCache = new LazySupplier(new InstallTimeSupplier());
    TaskRunner.getInstance().runInBackground(new PrefetchTask(this));
  }

  /**
   * Each call builds a new instance and replaces any earlier one.
   */
  static void init() {
    instance = new AppProperties();
  }

  public static AppProperties get() {
    if (instance == null) {
      throw new IllegalStateException("AppProperties.get() called before init()");
    }
    return instance;
  }

  /**
   * Returns the first-run time in seconds from the stored "installed-since" value. When that value
   * is missing, unreadable or 0, the current time is written back so later calls return the same
   * value.
   */
  static int readInstallTime() {
    FileStore store = TaskRunner.getInstance().getStore();
    int time = 0;
    try {
      time = (int) store.getLong("installed-since", 0L);
    } catch (Exception ignore) {
    }
    if (time == 0) {
      time = (int) (System.currentTimeMillis() / 1000L);
      FileStore saveStore = TaskRunner.getInstance().getStore();
      FileEditor editor = new FileEditor(saveStore);
      editor.putInt("installed-since", time);
      TaskRunner.commit(editor);
    }
    return time;
  }

  public final String getMetaString(String key) {
    if (metaData == null) {
      return null;
    }
    return metaData.getString(key);
  }

  /**
   * Takes "appbrain.child_directed" as a Boolean, Integer 1, or a String equal to "1" or "true" in
   * any case. A missing key or any other value gives false.
   */
  public final boolean isChildDirected() {
    if (metaData == null) {
      return false;
    }
    Object val = metaData.get("appbrain.child_directed");
    if (val instanceof Boolean) {
      return (Boolean) val;
    }
    if (val instanceof Integer) {
      return ((Integer) val) == 1;
    }
    String boolStr;
    if (val instanceof String) {
      boolStr = (String) val;
      if (!"1".equals(boolStr) && !Boolean.parseBoolean(boolStr)) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * A String value goes through Integer.parseInt, which throws NumberFormatException for
   * non-numeric text. A missing key or any other type gives null.
   */
  public final Integer getJobId() {
    if (metaData == null) {
      return null;
    }
    Object val = metaData.get("appbrain.job_id");
    if (val instanceof Integer) {
      return (Integer) val;
    }
    if (val instanceof String) {
      return Integer.parseInt((String) val);
    }
    return null;
  }

  public final String getPackageName() {
    return packageName;
  }

  public final int getInstallTime() {
    return (int) installTimeCache.get();
  }

  /**
   * A String value goes through Color.parseColor, so "#FF0000" becomes 0xFFFF0000 and unknown text
   * throws IllegalArgumentException. 0 is returned when nothing usable is set.
   */
  public final int getBorderColor() {
    if (metaData == null) {
      return 0;
    }
    Object val = metaData.get("appbrain.border_color");
    if (val instanceof Integer) {
      return (Integer) val;
    }
    if (val instanceof String) {
      return Color.parseColor((String) val);
    }
    return 0;
  }

  public final String getInstallerPackage() {
    return installer;
  }

  public final int getAppVersion() {
    return appVersion;
  }

  public final int getTargetSdk() {
    return targetSdk;
  }

  public final String getAndroidId() {
    return androidId;
  }

  public final String getLanguage() {
    return language;
  }

  public final String getCarrierCountry() {
    return carrierInfo.networkCountry;
  }

  public final String getSimCountry() {
    return carrierInfo.simCountry;
  }

  public final String getSimOperator() {
    return carrierInfo.simOperator;
  }

  public final int getMemoryMb() {
    return memoryMb;
  }

  public final int getGlEsVersion() {
    return glEsVersion;
  }

  /**
   * Compares the installer captured at construction, so this does not change while the process
   * lives.
   */
  public final boolean isPlayStore() {
    return "com.android.vending".equals(installer);
  }
}
