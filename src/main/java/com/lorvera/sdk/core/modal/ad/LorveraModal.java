/*
 * Holds one ad creative as decoded from JSON by Gson, which fills each field from the key named in
 * its @SerializedName annotation and otherwise leaves it at its default. Three nested objects,
 * LorveraModalConfig, LorveraModalMessage and LorveraModalOption, hang off it and are decoded the
 * same way. Every field's type is a String, an int or one of those Serializable classes, so a
 * whole ad can go through Java serialization.
 */
package com.lorvera.sdk.core.modal.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LorveraModal implements Serializable {
    /**
     * Many JSON keys are short ("cid", "t", "h", "w", "sc"), so the annotation, not the Java name,
     * is the wire contract: a field can be renamed freely, but changing an annotation value stops
     * it matching the server's key.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("cid")
    private String creativeId;

    @SerializedName("t")
    private String token;

    /**
     * height and width are ints, so when "h" or "w" is absent or JSON null Gson leaves 0, which
     * callers cannot tell apart from a real zero size.
     */
    @SerializedName("h")
    private int height;

    @SerializedName("w")
    private int width;

    @SerializedName("html")
    private String html;

    @SerializedName("js")
    private String js;

    @SerializedName("type")
    private String type;

    /**
     * config, message and option stay null when their keys are missing, so their getters can
     * return null and callers must check before reading nested values.
     */
    @SerializedName("config")
    private LorveraModalConfig config;

    @SerializedName("message")
    private LorveraModalMessage message;

    @SerializedName("option")
    private LorveraModalOption option;

    @SerializedName("video")
    private String videoUrl;

    @SerializedName("img")
    private String img;

    @SerializedName("url")
    private String url;

    /**
     * smartCreative is an int, not a boolean, so a JSON value of true fails to parse here; only
     * numbers or numeric strings fit.
     */
    @SerializedName("sc")
    private int smartCreative;

    public LorveraModalConfig getConfig() {
        return config;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public int getHeight() {
        return height;
    }

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getJs() {
        return js;
    }

    public LorveraModalMessage getMessage() {
        return message;
    }

    public LorveraModalOption getOption() {
        return option;
    }

    public int getSmartCreative() {
        return smartCreative;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setConfig(LorveraModalConfig config) {
        this.config = config;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public void setMessage(LorveraModalMessage message) {
        this.message = message;
    }

    public void setOption(LorveraModalOption option) {
        this.option = option;
    }

    public void setSmartCreative(int smartCreative) {
        this.smartCreative = smartCreative;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
