package com.example.hxaudio.model;

/**
 * One track: either a raw resource or a URL, with its play mode. Two items are equal when they
 * name the same source in the same mode.
 */
public class HXMusicItem {

    private final int musicRes;
    private final String musicUrl;
    private final boolean looped;
    private final boolean gapless;

    public HXMusicItem(int musicRes, String musicUrl, boolean looped, boolean gapless) {
        this.musicRes = musicRes;
        this.musicUrl = musicUrl;
        this.looped = looped;
        this.gapless = gapless;
    }

    // 資源編號，沒有時為 0。
    // Raw resource id, 0 when the item plays a URL.
    public int getMusicRes() {
        return musicRes;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public boolean isLooped() {
        return looped;
    }

    public boolean isGapless() {
        return gapless;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HXMusicItem)) return false;
        HXMusicItem other = (HXMusicItem) o;
        return musicRes == other.musicRes
                && looped == other.looped
                && gapless == other.gapless
                && (musicUrl == null ? other.musicUrl == null : musicUrl.equals(other.musicUrl));
    }

    @Override
    public int hashCode() {
        int result = musicRes;
        result = 31 * result + (musicUrl != null ? musicUrl.hashCode() : 0);
        result = 31 * result + (looped ? 1 : 0);
        result = 31 * result + (gapless ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HXMusicItem{" + (musicUrl != null ? musicUrl : String.valueOf(musicRes))
                + ", looped=" + looped + ", gapless=" + gapless + "}";
    }
}
