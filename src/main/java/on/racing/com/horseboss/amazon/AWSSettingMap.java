/*
 * Holds six boolean settings with defaults. Only verHk, mute and verCN are read from or written to
 * JSON; the three adv flags are never serialized, so a JSON round trip resets them to their
 * defaults. Both conversions return null instead of throwing when JSON handling fails.
 */
package on.racing.com.horseboss.amazon;

import org.json.JSONException;
import org.json.JSONObject;

public class AWSSettingMap {
    private boolean _verHk = true;
    private boolean _mute = false;
    private boolean _verCN = false;
    private boolean _advOpen = true;
    private boolean _advWifi = false;
    private boolean _AdvClose = false;

    /**
     * Sets the same values as the field initializers.
     */
    public AWSSettingMap() {
        this.set_verHk(true);
        this.set_verCN(false);
        this.set_mute(false);
        this.set_advOpen(true);
        this.set_advWifi(false);
        this.set_AdvClose(false);
    }

    /**
     * optBoolean yields false for a missing key, so {} gives verHk false rather than the default
     * true. Returns null when jstring is not a valid JSON object.
     */
    public static AWSSettingMap createMap(String jstring) {
        try {
            JSONObject jobj = new JSONObject(jstring);
            AWSSettingMap smap = new AWSSettingMap();
            smap.set_verHk(jobj.optBoolean("verHk"));
            smap.set_mute(jobj.optBoolean("mute"));
            smap.set_verCN(jobj.optBoolean("verCN"));
            return smap;
        } catch (JSONException e) {
        }
        return null;
    }

    public boolean get_verHk() {
        return _verHk;
    }

    public void set_verHk(boolean verHk) {
        _verHk = verHk;
    }

    public boolean get_mute() {
        return _mute;
    }

    public void set_mute(boolean mute) {
        _mute = mute;
    }

    /**
     * Writes only the three keys that createMap reads. Returns null on JSONException.
     */
    public String toJsonString() {
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("verHk", get_verHk());
            jobj.put("mute", get_mute());
            jobj.put("verCN", is_verCN());

            return jobj.toString();
        } catch (JSONException e) {
        }
        return null;
    }

    public boolean get_advOpen() {
        return _advOpen;
    }

    public void set_advOpen(boolean _advOpen) {
        this._advOpen = _advOpen;
    }

    public boolean get_advWifi() {
        return _advWifi;
    }

    public void set_advWifi(boolean _advWifi) {
        this._advWifi = _advWifi;
    }

    public boolean get_AdvClose() {
        return _AdvClose;
    }

    public void set_AdvClose(boolean _AdvClose) {
        this._AdvClose = _AdvClose;
    }

    public boolean is_verCN() {
        return _verCN;
    }

    public void set_verCN(boolean _verCN) {
        this._verCN = _verCN;
    }
}
