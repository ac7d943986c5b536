package on.racing.com.horseboss.amazon.storage;

import android.content.Context;
import android.content.SharedPreferences;

import on.racing.com.horseboss.core.App;

/**
 * Static helpers over the same preferences file as PrefManager_apply. Writes use commit(), which
 * saves to disk before returning and reports whether the save succeeded.
 */
public class PrefManager_commit {

    private static final String PREF_NAME = "horseboss";

    private static SharedPreferences getPref() {
        return App.get().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(final String key, final String value) {
        return getPref().edit().putString(key, value).commit();
    }

    @SuppressWarnings("SameParameterValue")
    public static String getString(String key, String defaultValue) {
        return getPref().getString(key, defaultValue);
    }

    public static boolean putBoolean(final String key, final boolean value) {
        return getPref().edit().putBoolean(key, value).commit();
    }

    @SuppressWarnings("SameParameterValue")
    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return getPref().getBoolean(key, defaultValue);
    }
}
