/*
 * Holds SDK-wide settings decoded by Gson from JSON whose keys mostly start with a capital letter,
 * as in "LaunchAppPopup"; Gson matches keys case-sensitively, so "launchAppPopup" would not fill
 * the field. Five int flags sit beside two LorveraWebViewSettings objects, one for the in-app
 * browser and one for the banner, decoded independently from separate keys.
 */
package com.lorvera.sdk.core.modal.setting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LorveraSettings implements Serializable {

    @SerializedName("LaunchAppPopup")
    private int launchAppPopup;

    /**
     * Each int defaults to 0 when its key is missing or JSON null, so an absent flag reads the
     * same as one sent as 0.
     */
    @SerializedName("DebugMode")
    private int debugMode;

    @SerializedName("EnableLocation")
    private int enableLocation;

    @SerializedName("isAffiliateHandleRefreshBanner")
    private int isAffiliateHandleRefreshBanner;

    @SerializedName("geoTimeout")
    private int geoTimeout;

    /**
     * Either web view object is null when its key is absent, and its getter then returns null.
     */
    @SerializedName("InAppBrowserWebViewSetting")
    private LorveraWebViewSettings inAppBrowserWebViewSetting;

    @SerializedName("BannerWebViewSetting")
    private LorveraWebViewSettings bannerWebViewSetting;

    public int getDebugMode() {
        return debugMode;
    }

    public int getEnableLocation() {
        return enableLocation;
    }

    public int getGeoTimeout() {
        return geoTimeout;
    }

    public LorveraWebViewSettings getBannerWebViewSetting() {
        return bannerWebViewSetting;
    }

    public LorveraWebViewSettings getInAppBrowserWebViewSetting() {
        return inAppBrowserWebViewSetting;
    }

    public int getIsAffiliateHandleRefreshBanner() {
        return isAffiliateHandleRefreshBanner;
    }

    public int getLaunchAppPopup() {
        return launchAppPopup;
    }

    public void setBannerWebViewSetting(LorveraWebViewSettings bannerWebViewSetting) {
        this.bannerWebViewSetting = bannerWebViewSetting;
    }

    public void setDebugMode(int debugMode) {
        this.debugMode = debugMode;
    }

    public void setEnableLocation(int enableLocation) {
        this.enableLocation = enableLocation;
    }

    public void setGeoTimeout(int geoTimeout) {
        this.geoTimeout = geoTimeout;
    }

    public void setInAppBrowserWebViewSetting(LorveraWebViewSettings inAppBrowserWebViewSetting) {
        this.inAppBrowserWebViewSetting = inAppBrowserWebViewSetting;
    }

    public void setIsAffiliateHandleRefreshBanner(int isAffiliateHandleRefreshBanner) {
        this.isAffiliateHandleRefreshBanner = isAffiliateHandleRefreshBanner;
    }

    public void setLaunchAppPopup(int launchAppPopup) {
        this.launchAppPopup = launchAppPopup;
    }
}
