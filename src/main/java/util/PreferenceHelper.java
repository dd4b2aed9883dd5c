/*
 * A thin wrapper over the app's default SharedPreferences.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent, which lets PrefUtilities report a missing
        // user as null.
        return preferences.getString(key, defaultValue);
    }
}
