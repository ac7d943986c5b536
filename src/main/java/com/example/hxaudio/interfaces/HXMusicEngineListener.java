package com.example.hxaudio.interfaces;

/**
 * Engine-level callbacks; unlike HXMusicListener, none of them carries the item they concern.
 */
public interface HXMusicEngineListener {

    // Player and buffering.

    // 就緒。
    // on ready.
    public void onMusicEnginePrepared();

    // 緩衝中。
    // on buffering.
    public void onMusicEngineBufferingUpdate(int percent);

    // 完成。
    // finished playing.
    public void onMusicEngineCompletion();

    // 暫停。
    // on paused.
    public void onMusicEnginePause();

    // 停止。
    // on stopped.
    public void onMusicEngineStop();
}
