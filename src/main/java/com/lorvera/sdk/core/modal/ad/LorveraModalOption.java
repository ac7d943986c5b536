/*
 * Holds an ad's "option" object: one String, clicktoaction, plus three int fields, filled by Gson
 * by annotation key. A missing int key leaves 0 and a missing clicktoaction leaves null, so 0
 * doubles as the value for "not sent".
 */
package com.lorvera.sdk.core.modal.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LorveraModalOption implements Serializable {
    @SerializedName("clicktoaction")
    private String clicktoaction;

    /**
     * These ints are plain numbers here; nothing in this class limits them to 0 or 1, so callers
     * decide how to read any other value.
     */
    @SerializedName("clicktoactiondisplay")
    private int clicktoactiondisplay;

    @SerializedName("instantplay")
    private int instantplay;

    @SerializedName("mutebuttondisplay")
    private int mutebuttondisplay;

    public String getClicktoaction() {
        return clicktoaction;
    }

    public int getClicktoactiondisplay() {
        return clicktoactiondisplay;
    }

    public int getInstantplay() {
        return instantplay;
    }

    public int getMutebuttondisplay() {
        return mutebuttondisplay;
    }

    public void setClicktoaction(String clicktoaction) {
        this.clicktoaction = clicktoaction;
    }

    public void setClicktoactiondisplay(int clicktoactiondisplay) {
        this.clicktoactiondisplay = clicktoactiondisplay;
    }

    public void setInstantplay(int instantplay) {
        this.instantplay = instantplay;
    }

    public void setMutebuttondisplay(int mutebuttondisplay) {
        this.mutebuttondisplay = mutebuttondisplay;
    }
}
