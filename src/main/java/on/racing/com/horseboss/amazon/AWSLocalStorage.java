/*
 * Wraps one private SharedPreferences file with typed getters and setters, and names the keys used
 * for push setup state and settings. Each setter saves one value with a synchronous commit, so the
 * write is on disk when the call returns and blocks the calling thread until then. Getters return
 * the given default when a key is absent.
 */
package on.racing.com.horseboss.amazon;

import android.content.Context;
import android.content.SharedPreferences;

// AWS data

public class AWSLocalStorage {
    /**
     * One file name shared by every instance; AWSData and AWSManager each create their own
     * instance over this same file.
     */
    private static final String PREF_NAME = "OPG-RACING";

    public static final String KEY_AWS_ENABLE = "awsEnable";

    public static final String KEY_AWS_INITED = "awsInited_v1";
    public static final String KEY_CLIENT_ENDPOINT = "clientEndpoint";
    public static final String KEY_FAIL_SUBSCRIPTION_JSONMAP = "failSubscriptionJSONMap";
    public static final String KEY_PARSE_ENABLE = "parseEnable";
    public static final String KEY_REG_SEQ = "awsRegSeq";
    public static final String KEY_RETRY_TIME = "retryTime";
    public static final String KEY_RETRY_DURATION = "retryDuration";
    public static final String KEY_RETRY_TIME_REGENDPOINT = "retryTimeRegEndpoint";
    public static final String KEY_RETRY_DURATION_REGENDPOINT = "retryDurationRegEndpoint";
    public static final String KEY_GCM_TOKEN = "gcmToken";

    public static final String KEY_SETTING_mute = "mute";
    public static final String KEY_SETTING_verCn = "verCN";
    public static final String KEY_SETTING_verHk = "verHk";
    public static final String KEY_VALID_SUFFIC = "validSuffic";
    public static final String KEY_VERSION_CLICK_NUM = "versionClickNum";
    public static final String KEY_VERSION_SEND_TIME = "versionSendTime";

    private Context _appContext;
    private SharedPreferences _sp;

    public AWSLocalStorage(Context pContext) {
        // Keeps the application context rather than the one passed in, so a short-lived context
        // such as an Activity is not held for this object's lifetime.
        _appContext = pContext.getApplicationContext();
        _sp = _appContext.getSharedPreferences(AWSLocalStorage.PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return _sp.getString(key, defValue);
    }

    public void putString(String key, String setValue) {
        _sp.edit().putString(key, setValue).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return _sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean setValue) {
        _sp.edit().putBoolean(key, setValue).commit();
    }

    public int getInt(String key, int defValue) {
        return _sp.getInt(key, defValue);
    }

    public void putInt(String key, int setValue) {
        _sp.edit().putInt(key, setValue).commit();
    }

}
