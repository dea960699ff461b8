// Stand-in for the SDK's preference store type; app.storage.FileStore implements it.
package util;

import android.content.SharedPreferences;

public interface Preferences {
    long getLong(String key, long defaultValue);

    int getInt(int defaultValue, String key);

    SharedPreferences.Editor edit();
}
