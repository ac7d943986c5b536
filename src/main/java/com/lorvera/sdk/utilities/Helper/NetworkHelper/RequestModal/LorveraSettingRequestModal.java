/*
 * Carries the parameters of a settings request as strings under short keys and flattens them into
 * a Map<String, String> by serializing through Gson and reading the JSON back. Only the OS and SDK
 * type setters convert ints to text; the others store strings as given. Gson skips null fields by
 * default, so a fresh instance yields an empty map.
 */
package com.lorvera.sdk.utilities.Helper.NetworkHelper.RequestModal;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class LorveraSettingRequestModal {
    // MARK: Public properties

    public void setOsType(int osType) {
        // Stored as text, e.g. 1 becomes "1"; the wire key for this class is "ostype", not the
        // "os" that the ads request uses.
        this.osType = String.valueOf(osType);
    }

    public void setSdkType(int sdkType) {
        this.sdkType = String.valueOf(sdkType);
    }

    public Map<String, String> getMap() {
        Gson gson = new Gson();
        // Every field is a String, so the read-back needs no number conversion and each value
        // arrives exactly as stored.
        String jsonString = gson.toJson(this);
        return gson.fromJson(jsonString, new TypeToken<Map<String, String>>(){}.getType());
    }

    // MARK: Properties

    @SerializedName("s")
    private String advertisingId;

    @SerializedName("app_id")
    private String appIdentifier;

    @SerializedName("ostype")
    private String osType;

    @SerializedName("sdk")
    private String sdkType;

    @SerializedName("ver")
    private String sdkVersion;

    @SerializedName("_")
    private String timeStamp;

    // MARK: Dynamic Properties

    public String getAdvertisingId() {
        return this.advertisingId;
    }

    public String getAppIdentifier() { return this.appIdentifier; }

    public String getOsType() {
        return this.osType;
    }

    public String getSdkType() {
        return this.sdkType;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setAppIdentifier(String appIdentifier) { this.appIdentifier = appIdentifier; }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public LorveraSettingRequestModal() {
    }
}
