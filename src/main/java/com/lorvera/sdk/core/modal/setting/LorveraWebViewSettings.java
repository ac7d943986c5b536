/*
 * Holds web view options decoded by Gson, one instance per use, since LorveraSettings keeps
 * separate ones for the banner and the in-app browser. Every field is an int, so each option
 * arrives as a number rather than a boolean, and any key left out of the JSON reads as 0.
 */
package com.lorvera.sdk.core.modal.setting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LorveraWebViewSettings implements Serializable {

    /**
     * The first three fields are named after web view setter methods, so their accessors come out
     * doubled, as getSetScalesPageToFit and setSetScalesPageToFit; Gson reads the fields directly,
     * so these accessor names have no bearing on the JSON.
     */
    @SerializedName("setScalesPageToFit")
    private int setScalesPageToFit;

    @SerializedName("setAllowsInlineMediaPlayback")
    private int setAllowsInlineMediaPlayback;

    @SerializedName("setMediaPlayerRequiresUserAction")
    private int setMediaPlayerRequiresUserAction;

    /**
     * From here the keys switch to a leading capital, as in "ClearCache", while the first three
     * begin in lower case; each annotation must match the server's spelling exactly.
     */
    @SerializedName("ClearCache")
    private int clearCache;

    @SerializedName("VerticalScrollBarEnabled")
    private int verticalScrollBarEnabled;

    @SerializedName("HorizontalScrollBarEnabled")
    private int horizontalScrollBarEnabled;

    @SerializedName("SetCacheEnable")
    private int setCacheEnable;

    @SerializedName("EnableChromeDebug")
    private int enableChromeDebug;


    public int getClearCache() {
        return clearCache;
    }

    public int getEnableChromeDebug() {
        return enableChromeDebug;
    }

    public int getHorizontalScrollBarEnabled() {
        return horizontalScrollBarEnabled;
    }

    public int getSetAllowsInlineMediaPlayback() {
        return setAllowsInlineMediaPlayback;
    }

    public int getSetCacheEnable() {
        return setCacheEnable;
    }

    public int getSetMediaPlayerRequiresUserAction() {
        return setMediaPlayerRequiresUserAction;
    }

    public int getSetScalesPageToFit() {
        return setScalesPageToFit;
    }

    public int getVerticalScrollBarEnabled() {
        return verticalScrollBarEnabled;
    }

    public void setClearCache(int clearCache) {
        this.clearCache = clearCache;
    }

    public void setEnableChromeDebug(int enableChromeDebug) {
        this.enableChromeDebug = enableChromeDebug;
    }

    public void setHorizontalScrollBarEnabled(int horizontalScrollBarEnabled) {
        this.horizontalScrollBarEnabled = horizontalScrollBarEnabled;
    }

    public void setSetAllowsInlineMediaPlayback(int setAllowsInlineMediaPlayback) {
        this.setAllowsInlineMediaPlayback = setAllowsInlineMediaPlayback;
    }

    public void setSetCacheEnable(int setCacheEnable) {
        this.setCacheEnable = setCacheEnable;
    }

    public void setSetMediaPlayerRequiresUserAction(int setMediaPlayerRequiresUserAction) {
        this.setMediaPlayerRequiresUserAction = setMediaPlayerRequiresUserAction;
    }

    public void setSetScalesPageToFit(int setScalesPageToFit) {
        this.setScalesPageToFit = setScalesPageToFit;
    }

    public void setVerticalScrollBarEnabled(int verticalScrollBarEnabled) {
        this.verticalScrollBarEnabled = verticalScrollBarEnabled;
    }
}
