/*
 * Stores and reads single key/value settings in one private SharedPreferences file named by
 * PREF_NAME, using the application context that App.get() returns. Each put method opens an
 * editor, writes one key and commits it with apply(). Getters return the given default when the
 * key is absent.
 */
package on.racing.com.horseboss.amazon.storage;

import android.content.Context;
import android.content.SharedPreferences;

import on.racing.com.horseboss.core.App;

public class PrefManager_apply {

    private static final String PREF_NAME = "horseboss";

    /**
     * Every call fetches the preferences again, so callers never hold a cached instance between
     * operations.
     */
    private static SharedPreferences getPref() {
        return App.get().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(final String key, final String value) {
        // apply() writes to memory at once, so getters see the new value immediately, and it saves
        // to disk in the background; the result is a constant true.
        getPref().edit().putString(key, value).apply();
        return true;
    }

    @SuppressWarnings("SameParameterValue")
    public static String getString(String key, String defaultValue) {
        return getPref().getString(key, defaultValue);
    }

    public static boolean putInt(final String key, final int value) {
        getPref().edit().putInt(key, value).apply();
        return true;
    }

    public static int getInt(final String key, final int defaultValue) {
        return getPref().getInt(key, defaultValue);
    }

    public static boolean putBoolean(final String key, final boolean value) {
        getPref().edit().putBoolean(key, value).apply();
        return true;
    }

    @SuppressWarnings("SameParameterValue")
    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return getPref().getBoolean(key, defaultValue);
    }

    public static void remove(final String key) {
        // Removing a key that is absent leaves the file unchanged, and later getters return their
        // default.
        getPref().edit().remove(key).apply();
    }
}
