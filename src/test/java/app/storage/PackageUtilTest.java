/*
 * Checks PackageUtil.getVersionCode for the app itself, for an unknown package, and for a store
 * package installed through the shadow with one signature.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilTest {

  @Test
  public void versionCodeOfInstalledMissingAndUnsignedStorePackages() {
    Application app = RuntimeEnvironment.getApplication();
    // AppContext.context is set before the first call because the helper is given no context of
    // its own.
    AppContext.context = app;
    assertEquals(1, PackageUtil.getVersionCode(app.getPackageName()));
    // An unknown package gives -1 rather than throwing.
    assertEquals(-1, PackageUtil.getVersionCode("no.such.package"));

    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    store.versionCode = 123;
    store.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
    ((ShadowSigningInfo) Shadow.extract(store.signingInfo))
        .setSignatures(new Signature[] {new Signature("0123abcd")});
    shadowOf(app.getPackageManager()).installPackage(store);
    // For this package and signature the version code 123 comes back negated as -123.
    assertEquals(-123, PackageUtil.getVersionCode("com.android.vending"));
  }
}
