/*
 * Holds an ad's close settings from the JSON "config" object; both are Strings, so Gson turns a
 * JSON true into "true" and 5 into "5", callers must parse them, and an absent key leaves null.
 */
package com.lorvera.sdk.core.modal.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LorveraModalConfig implements Serializable {
    @SerializedName("allowclose")
    private String allowclose;

    @SerializedName("closetimeout")
    private String closetimeout;

    public String getAllowclose() {
        return allowclose;
    }

    public String getClosetimeout() {
        return closetimeout;
    }

    public void setAllowclose(String allowclose) {
        this.allowclose = allowclose;
    }

    public void setClosetimeout(String closetimeout) {
        this.closetimeout = closetimeout;
    }
}
