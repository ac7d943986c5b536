/*
 * Collects the parameters of an ad request as strings under short wire keys and turns them into a
 * flat string map. Setters that take an int, double or boolean store its text form, so every field
 * except the density is a String. getMap runs the object through Gson, which writes each field
 * under its @SerializedName key, and then reads the JSON back as Map<String, String>. Fields still
 * null are left out of that map, because Gson skips nulls by default, while the float density is
 * always present. getSDKType parses the stored text back to an int, so it needs setSDKType to have
 * been called first.
 */
package com.lorvera.sdk.utilities.Helper.NetworkHelper.RequestModal;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class LorveraAdsRequestModal {
    // MARK: Public properties

    public void setWidth(int width) {
        // The int is kept as decimal text, e.g. 320 becomes "320", so it serializes as a JSON
        // string under "w".
        this.width = String.valueOf(width);
    }

    public void setOsType(int osType) {
        this.osType = String.valueOf(osType);
    }

    public void setSDKType(int sdkType) {
        this.sdkType = String.valueOf(sdkType);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = String.valueOf(screenWidth);
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = String.valueOf(screenHeight);
    }

    public void setLatitude(double latitude) {
        // String.valueOf on a double always keeps a fractional part, so 12.0 is stored as "12.0",
        // and very small or very large values use exponent form such as "1.0E-4".
        this.latitude = String.valueOf(latitude);
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    public int getSDKType() {
        // Integer.parseInt throws NumberFormatException while sdkType is still null, so this only
        // works after setSDKType; the round trip returns the same int, e.g. setSDKType(2) then
        // getSDKType() gives 2.
        return Integer.parseInt(this.sdkType);
    }

    public Map<String, String> getMap() {
        Gson gson = new Gson();
        // Serialization uses the @SerializedName keys, so adCode appears as "k" and timeStamp as
        // "_"; null fields are dropped here, which is how unset parameters stay out of the map.
        String jsonString = gson.toJson(this);
        // Reading back into Map<String, String> turns the density number into text, e.g. 2.0f
        // becomes "2.0"; every other value is already a string.
        return gson.fromJson(jsonString, new TypeToken<Map<String, String>>(){}.getType());
    }

    // MARK: Properties

    @SerializedName("k")
    private String adCode;

    @SerializedName("i")
    private String adIdentifier;

    @SerializedName("s")
    private String advertisingId;

    /**
     * Holds only "1" or "0", because its one setter takes a boolean.
     */
    @SerializedName("oo")
    private String advertisingIdStatus;

    @SerializedName("w")
    private String width;

    @SerializedName("app_ver")
    private String appVersion;

    @SerializedName("app_id")
    private String appIdentifier;

    @SerializedName("make")
    private String deviceManufacturer;

    @SerializedName("model")
    private String deviceModel;

    @SerializedName("os")
    private String osType;

    @SerializedName("osv")
    private String osVersion;

    /**
     * Stored as text like the other numeric fields; getSDKType is the only accessor that converts
     * it back to an int.
     */
    @SerializedName("sdk")
    private String sdkType;

    @SerializedName("ver")
    private String sdkVersion;

    @SerializedName("ss")
    private String sdkBuildVersion;

    @SerializedName("scr_w")
    private String screenWidth;

    @SerializedName("scr_h")
    private String screenHeight;

    @SerializedName("lat")
    private String latitude;

    @SerializedName("lon")
    private String longitude;

    @SerializedName("token")
    private String uniqueToken;

    @SerializedName("_")
    private String timeStamp;

    /**
     * Primitive float, so it defaults to 0.0 and is never null, meaning getMap always includes a
     * "density" entry even when setScreenDensity was not called.
     */
    @SerializedName("density")
    private float screenDensity;

    // MARK: Dynamic Properties

    public String getAdCode() {
        return this.adCode;
    }

    public String getAdIdentifler() {
        return this.adIdentifier;
    }

    public String getAdvertisingId() {
        return this.advertisingId;
    }

    public String getAdvertisingIdStatus() {
        return this.advertisingIdStatus;
    }

    public String getAppIdentifier() {
        return this.appIdentifier;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getOsType() {
        return this.osType;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public float getScreenDensity() {
        return this.screenDensity;
    }

    public String getScreenHeight() {
        return this.screenHeight;
    }

    public String getScreenWidth() {
        return this.screenWidth;
    }

    public String getSdkBuildVersion() {
        return this.sdkBuildVersion;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public String getUniqueToken() {
        return this.uniqueToken;
    }

    public String getWidth() {
        return this.width;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAdIdentifler(String adIdentifier) {
        this.adIdentifier = adIdentifier;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    /**
     * Maps true to "1" and false to "0", e.g. setAdvertisingIdStatus(false) makes getMap carry
     * "oo" -> "0".
     */
    public void setAdvertisingIdStatus(boolean advertisingIdStatus) {
        String s;
        if (advertisingIdStatus) {
            s = "1";
        }
        else {
            s = "0";
        }
        this.advertisingIdStatus = s;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setScreenDensity(float screenDensity) {
        this.screenDensity = screenDensity;
    }

    public void setSdkBuildVersion(String sdkBuildVersion) {
        this.sdkBuildVersion = sdkBuildVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUniqueToken(String uniqueToken) {
        this.uniqueToken = uniqueToken;
    }

    /**
     * Leaves every String field null and density at 0.0, so getMap on a fresh instance returns
     * just the "density" entry with "0.0".
     */
    public LorveraAdsRequestModal() {
    }

}
