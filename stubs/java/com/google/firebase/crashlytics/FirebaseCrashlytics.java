// Stand-in for the Firebase Crashlytics service (its SDK is not served by any registry): custom
// keys are kept in memory, and keys, breadcrumbs and recorded exceptions are written to the log;
// nothing is reported anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final Map<String, Object> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCustomKey(String key, String value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, long value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, int value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, double value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, float value) {
        putKey(key, value);
    }

    private synchronized void putKey(String key, Object value) {
        customKeys.put(key, value);
        Log.d(TAG, "key " + key + " = " + value);
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception, keys " + customKeys, throwable);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
