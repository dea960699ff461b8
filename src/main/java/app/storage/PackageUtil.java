/*
 * Package lookups. getVersionCode reads a package's version code; for com.android.vending it also
 * compares each signing certificate's digest with a fixed value and negates the code on a
 * mismatch. stripTrustedPrefix removes the first of four fixed package-name prefixes.
 */
package app.storage;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PackageUtil {
  /**
   * Checked in list order; the first prefix that matches wins.
   */
  private static final List<String> trustedPrefixes = Collections.unmodifiableList(
          Arrays.asList(
                  "com.appspot.swisscodemonkeys.",
                  "com.apptornado.",
                  "com.appbrain.",
                  "com.swiss_codemonkeys."));

  // For the Play Store a negative version code means its signature did not match
  public static int getVersionCode(String packageName) {
    PackageInfo pkgInfo = null;
    try {
      // Ordinary packages need only the version code, so signatures are requested only for the
      // store package.
      int flags = 0;
      boolean isPlayStore = packageName.equals("com.android.vending");
      if (isPlayStore) {
        // GET_SIGNING_CERTIFICATES and SigningInfo exist from API 28; older releases fill only the
        // signatures array.
        if (Build.VERSION.SDK_INT >= 28) {
          flags = PackageManager.GET_SIGNING_CERTIFICATES;
        } else {
          flags = PackageManager.GET_SIGNATURES;
        }
      }
      PackageManager pm = PackageManagers.get();
      pkgInfo = pm.getPackageInfo(packageName, flags);
      if (isPlayStore) {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= 28) {
          // With several signers the current APK signers are checked; with one signer its whole
          // rotation history is checked, so an earlier key in that history also matches.
          if (pkgInfo.signingInfo.hasMultipleSigners()) {
            signatures = pkgInfo.signingInfo.getApkContentsSigners();
          } else {
            signatures = pkgInfo.signingInfo.getSigningCertificateHistory();
          }
        } else {
          signatures = pkgInfo.signatures;
        }
        boolean found = false;
        int i = 0;
        int len = signatures.length;
        do {
          if (i >= len) {
            break;
          }
          Signature sig = signatures[i];
          // Flags 11 are NO_PADDING | NO_WRAP | URL_SAFE (1 + 2 + 8), so the digest is compared as
          // unpadded, URL-safe text on one line.
          String sigBase64 = Base64.encodeToString(
                  Digest.hash(sig.toByteArray()), 11);
          if ("zen2II1nK1Sx2swLcCn16w".equals(sigBase64)) {
            found = true;
            break;
          }
          i++;
        } while (true);

        int versionCode = pkgInfo.versionCode;
        // Version 83 returns 83 when a signer matches and -83 when none does.
        return found ? versionCode : -versionCode;
      }
    } catch (Throwable e) {
      // Any failure, including a missing package or null signing data, ends at -1.
      e.printStackTrace();
      pkgInfo = null;
    }
    if (pkgInfo == null) {
      return -1;
    }
    return pkgInfo.versionCode;
  }

  /**
   * A name made of the third prefix followed by "foo" returns "foo". A name with no listed prefix
   * comes back unchanged, and a null name throws NullPointerException.
   */
  public static String stripTrustedPrefix(String packageName) {
    for (String prefix : trustedPrefixes) {
      if (packageName.startsWith(prefix)) {
        return packageName.substring(prefix.length());
      }
    }
    return packageName;
  }
}
