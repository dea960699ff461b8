/*
 * Covers UserPropertyBundles' typed read with a fallback and its write of a single value under the
 * key value.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserPropertyBundlesTest {

    @Test
    public void getValueFallsBackOnMissingOrNullAndRejectsWrongType() {
        Bundle bundle = new Bundle();
        // A key stored with a null value behaves like an absent key: both reads return the
        // fallback.
        bundle.putString("nulled", null);
        bundle.putString("name", "wand");
        assertEquals("fb", UserPropertyBundles.getValue(bundle, "absent", String.class, "fb"));
        assertEquals("fb", UserPropertyBundles.getValue(bundle, "nulled", String.class, "fb"));
        // The type check accepts a supertype, so a String read as CharSequence succeeds. Asking
        // for Long on the same String throws IllegalStateException instead of returning the 0
        // fallback.
        assertEquals("wand", UserPropertyBundles.getValue(bundle, "name", CharSequence.class, null));
        assertThrows(IllegalStateException.class,
                () -> UserPropertyBundles.getValue(bundle, "name", Long.class, 0L));
    }

    @Test
    public void putValueKeepsDoubleAndLongAndStringifiesTheRest() {
        Bundle bundle = new Bundle();
        // Each putValue writes the same key, so each assertion reads the latest value. Double and
        // Long keep their types, while the Integer 3 is stored as the string 3.
        UserPropertyBundles.putValue(bundle, 2.5d);
        assertEquals(2.5d, bundle.getDouble("value"), 0d);
        UserPropertyBundles.putValue(bundle, 7L);
        assertEquals(7L, bundle.getLong("value"));
        UserPropertyBundles.putValue(bundle, 3);
        assertEquals("3", bundle.getString("value"));
        assertNull(bundle.get("missing"));
    }
}
