/*
 * Holds the text of an ad's "message" object, confirm and cancel labels plus content, each a
 * String that Gson leaves null when its key is absent.
 */
package com.lorvera.sdk.core.modal.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LorveraModalMessage implements Serializable {
    @SerializedName("confirm")
    private String confirm;

    @SerializedName("cancel")
    private String cancel;


    @SerializedName("content")
    private String content;

    public String getCancel() {
        return cancel;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getContent() {
        return content;
    }

    /**
     * The parameter name differs from the field; only the field and its annotation decide the JSON
     * key.
     */
    public void setCancel(String cancel_message) {
        this.cancel = cancel_message;
    }

    public void setConfirm(String confirm_message) {
        this.confirm = confirm_message;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
