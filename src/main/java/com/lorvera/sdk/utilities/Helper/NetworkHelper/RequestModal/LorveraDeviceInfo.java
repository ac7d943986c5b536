/*
 * Holds device, app and SDK details in plain fields with getters and setters, and has no other
 * logic or annotations. The OS and SDK types are primitive ints that read as 0 until they are set,
 * and density reads 0.0. The screen sizes are boxed Integers that stay null until set.
 */
package com.lorvera.sdk.utilities.Helper.NetworkHelper.RequestModal;

public class LorveraDeviceInfo {
    // MARK: Properties

    private String appIdentifier;

    public String getAppIdentifier() { return this.appIdentifier; }

    private String appVersion;

    public String getAppVersion() { return this.appVersion; }

    private String deviceID;

    public String getDeviceID() { return this.deviceID; }

    private String deviceManufacturer;

    public String getDeviceManufacturer() { return this.deviceManufacturer; }

    private String deviceModel;

    public String getDeviceModel() { return this.deviceModel; }

    /**
     * A bare int with no range check; the two request classes here take the same kind of int in
     * their setOsType methods and store it as text.
     */
    private int osType;

    public int getOSType() { return this.osType; }

    private String osVersion;

    public String getOSVersion() { return this.osVersion; }

    private String sdkBuildVersion;

    public String getSDKBuildVersion() { return this.sdkBuildVersion; }

    private int sdkType;

    public int getSDKType() { return this.sdkType; }

    private String sdkVersion;

    public String getSDKVersion() { return this.sdkVersion; }

    private float screenDensity;

    public float getScreenDensity() { return this.screenDensity; }

    /**
     * Unboxing a null height into an int parameter, such as
     * LorveraAdsRequestModal.setScreenHeight(int), throws NullPointerException, so the null case
     * has to be handled before copying.
     */
    private Integer screenHeight;

    public Integer getScreenHeight() { return this.screenHeight; }

    /**
     * The same null rule holds for the width when it is passed to setScreenWidth(int).
     */
    private Integer screenWidth;

    public Integer getScreenWidth() { return this.screenWidth; }

    public void setAppIdentifier(String appIdentifier) { this.appIdentifier = appIdentifier; }

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public void setDeviceID(String deviceID) { this.deviceID = deviceID; }

    public void setDeviceManufacturer(String deviceManufacturer) { this.deviceManufacturer = deviceManufacturer; }

    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }

    public void setOSType(int osType) { this.osType = osType; }

    public void setOSVersion(String osVersion) { this.osVersion = osVersion; }

    public void setSDKBuildVersion(String sdkBuildVersion) { this.sdkBuildVersion = sdkBuildVersion; }

    public void setSDKType(int sdkType) { this.sdkType = sdkType; }

    public void setSDKVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }

    public void setScreenDensity(float screenDensity) { this.screenDensity = screenDensity; }

    public void setScreenHeight(Integer screenHeight) { this.screenHeight = screenHeight; }

    public void setScreenWidth(Integer screenWidth) { this.screenWidth = screenWidth; }
}
