/*
 * Carries the fields of a tracking event as strings under short keys and flattens them into a
 * Map<String, String> through a Gson round trip. Values pass through unchanged, and Gson's default
 * skipping of nulls drops any field that was never set. For example, with only id and token set,
 * getMap returns just "id" and "token".
 */
package com.lorvera.sdk.utilities.Helper.NetworkHelper.RequestModal;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class LorveraTrackRequestModal {
    // MARK: Public properties

    public Map<String, String> getMap() {
        Gson gson = new Gson();
        // Gson finds fields by reflection and names them by their annotations, so renaming a Java
        // field leaves the map keys unchanged, while editing an annotation changes them.
        String jsonString = gson.toJson(this);
        return gson.fromJson(jsonString, new TypeToken<Map<String, String>>(){}.getType());
    }

    // MARK: Properties

    @SerializedName("id")
    private String id;

    @SerializedName("t")
    private String eventType;

    @SerializedName("e")
    private String eventAction;

    @SerializedName("k")
    private String adCode;

    @SerializedName("i")
    private String deviceId;

    @SerializedName("token")
    private String token;

    // MARK: Dynamic Properties

    public String getAdCode() {
        return this.adCode;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getEventAction() {
        return this.eventAction;
    }

    public String getEventType() {
        return this.eventType;
    }

    public String getId() {
        return this.id;
    }

    public String getToken() {
        return this.token;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventAction(String eventAction) {
        this.eventAction = eventAction;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public LorveraTrackRequestModal() {
    }
}
