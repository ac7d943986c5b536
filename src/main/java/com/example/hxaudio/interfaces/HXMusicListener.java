package com.example.hxaudio.interfaces;

import com.example.hxaudio.model.HXMusicItem;

/**
 * Same events as HXMusicEngineListener, but each callback also receives the HXMusicItem it belongs
 * to.
 */
public interface HXMusicListener {

    // Player and buffering.

    // 就緒。
    // on ready.
    public void onMusicPrepared(HXMusicItem musicItem);

    // 緩衝中。
    // on buffering.
    public void onMusicBufferingUpdate(HXMusicItem musicItem, int percent);

    // 完成。
    // finished playing.
    public void onMusicCompletion(HXMusicItem musicItem);

    // 暫停。
    // on paused.
    public void onMusicPause(HXMusicItem musicItem);

    // 停止。
    // on stopped.
    public void onMusicStop(HXMusicItem musicItem);
}
