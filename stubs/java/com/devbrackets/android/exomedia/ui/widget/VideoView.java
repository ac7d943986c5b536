// Small replacement for ExoMedia's VideoView (ExoMedia is not served by any registry): a view that
// shows a media3 ExoPlayer on a SurfaceView and hands its playback calls to that player.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class VideoView extends FrameLayout {

    private final ExoPlayer player;
    private final Handler playerHandler;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private boolean prepared;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new ExoPlayer.Builder(context).build();
        player.setVideoSurfaceView(surfaceView);
        playerHandler = new Handler(player.getApplicationLooper());
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY && !prepared) {
                    prepared = true;
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared();
                    }
                } else if (playbackState == Player.STATE_ENDED) {
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion();
                    }
                } else if (playbackState == Player.STATE_IDLE) {
                    prepared = false;
                }
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Sets the video to play and prepares it; onPrepared follows once it is ready. */
    public void setVideoPath(String path) {
        prepared = false;
        player.setMediaItem(MediaItem.fromUri(path));
        player.prepare();
    }

    public void start() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(long milliSeconds) {
        player.seekTo(milliSeconds);
    }

    public void stopPlayback() {
        player.stop();
    }

    /**
     * Plays a stopped or finished video again from the beginning. Returns false when there is no
     * video or it is still playing.
     */
    public boolean restart() {
        int state = player.getPlaybackState();
        if (player.getMediaItemCount() == 0 || (state != Player.STATE_IDLE && state != Player.STATE_ENDED)) {
            return false;
        }
        prepared = false;
        player.seekTo(0);
        player.prepare();
        player.play();
        return true;
    }

    public void release() {
        player.release();
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    /** Duration in milliseconds, 0 while unknown. */
    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    /** Position in milliseconds; callable from any thread, the player is read on its own thread. */
    public long getCurrentPosition() {
        if (Looper.myLooper() == player.getApplicationLooper()) {
            return player.getCurrentPosition();
        }
        FutureTask<Long> task = new FutureTask<>(player::getCurrentPosition);
        playerHandler.post(task);
        try {
            return task.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
