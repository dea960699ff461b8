package ads.core;

import android.os.Bundle;

/**
 * Utilities for managing bundles created to describe user properties.
 */
public final class UserPropertyBundles {
    /**
     * Retrieves Bundle value, or a fallback value if not present.
     */
    public static Object getValue(Bundle bundle, String property, Class type, Object fallback) {
        Object value = bundle.get(property);

        // A missing key and a stored null both return the fallback, which is not type-checked.
        if (value == null) {
            return fallback;
        }

        // Subclasses of the expected type pass, and a mismatch throws rather than returning a
        // wrongly typed value.
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(
                    String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                            property, type.getCanonicalName(), value.getClass().getCanonicalName())
            );
        }

        return value;
    }

    /**
     * Places a generic value object into a Bundle, following certain typing schemes, and
     * defaulting to the Object's {@code toString()} method.
     */
    public static void putValue(Bundle bundle, Object value) {
        // Every type uses the key "value", so each call replaces the previous entry.
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
            return;
        }
        if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
            return;
        }

        // Other types, Integer and Float included, are stored as strings; a null value throws
        // NullPointerException.
        bundle.putString("value", value.toString());
    }
}
