/*
 * Holds an in-memory copy of three push settings read from AWSLocalStorage, defaulting verHk to
 * true and mute and verCN to false. Setters change only this copy and write nothing back to
 * storage.
 */
package on.racing.com.horseboss.amazon;

import android.content.Context;

public class AWSData {

    private Context _context;
    private AWSLocalStorage _awsStorage;
    private AWSSettingMap awsLocalValue;

    public AWSData(Context pContext) {
        _context = pContext;
        _awsStorage = new AWSLocalStorage(_context);
        refreshDataFromStorage();
    }

    /**
     * Reuses the existing map when there is one, so callers holding it from getAwsLocalValue see
     * the reloaded values; any unsaved in-memory changes are overwritten.
     */
    public void refreshDataFromStorage() {
        if (awsLocalValue == null) {
            awsLocalValue = new AWSSettingMap();
        }

        awsLocalValue.set_verHk(_awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_verHk, true));
        awsLocalValue.set_mute(_awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_mute, false));
        awsLocalValue.set_verCN(_awsStorage.getBoolean(AWSLocalStorage.KEY_SETTING_verCn, false));
    }

    public AWSSettingMap getAwsLocalValue() {
        return awsLocalValue;
    }

    public String getAWS_pubcountrycode() {
        if (awsLocalValue.get_verHk()) {
            return "hr";
        } else {
            return "hr";
        }
    }

    public boolean getAWS_mute() {
        return awsLocalValue.get_mute();
    }

    /**
     * Only a case-insensitive "hr" turns verHk on; any other code leaves it as it is, and the
     * result is always true.
     */
    public boolean setAWS_pub (String countrycode) {
        if (countrycode.equalsIgnoreCase("hr") && !awsLocalValue.get_verHk()) {    // "hr"  && no "hr"
            awsLocalValue.set_verHk(true);
        }
        return true;
    }

    public boolean setAWS_mute(boolean isToMute) {
        awsLocalValue.set_mute(isToMute);
        return true;
    }

    public boolean setAWS_bknSubscribe(boolean isToSubscribe) {
        return true;
    }
}
