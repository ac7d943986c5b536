/*
 * Video view that keeps the user's play or pause choice in force against other start and pause
 * calls. startByUser and pauseByUser record the choice in two flags. start and pause check those
 * flags under a lock on the App instance, and a call against the choice posts the opposite call
 * 100 ms later. The position is saved on pause and seek and restored on each start. Window attach,
 * and separately attachedCallback, restart playback once after each detach.
 */
package on.racing.com.horseboss.ui.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import on.racing.com.horseboss.core.App;

public class ExPlayer extends VideoView {


    /**
     * Starts true so the first attach to a window restarts and starts playback.
     */
    private boolean isDetached = true;
    private boolean _isStart, _isPause;
    private long _pCurrPos;
    /**
     * Tracks the attachedCallback/detachedCallback pair apart from window attach; it also starts
     * true.
     */
    private boolean isDetachedBy50 = true;


    public ExPlayer(Context context) {
        super(context);
    }

    public ExPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void release() {
        super.release();
    }

    @Override
    public void seekTo(long milliSeconds) {
        if (isInEditMode()) return;
        super.seekTo(milliSeconds);
        _pCurrPos = milliSeconds;
    }

    @Override
    public void start() {
        if (isInEditMode()) return;

        try {
            seekTo(_pCurrPos);
            synchronized (App.get()) {
                // Example: after pauseByUser (_isStart false, _isPause true), a start call skips
                // playing and pauses again 100 ms later. With both flags false, as at first, it
                // plays.
                if (_isStart || !_isPause) {
                    super.start();
                } else {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pause();
                        }
                    }, 100);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        if (isInEditMode()) return;

        try {
            _pCurrPos = getCurrentPosition();
            synchronized (App.get()) {
                // Mirror of start: after startByUser, a pause call is undone by a start 100 ms
                // later. With neither flag set, it pauses.
                if (!_isStart || _isPause) {
                    super.pause();
                } else {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            start();
                        }
                    }, 100);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startByUser() {
        if (isInEditMode()) {
            return;
        }
        // A repeated call does nothing.
        if (_isStart) return;
        _isStart = true;
        _isPause = false;
        start();
    }

    public void pauseByUser() {
        if (isInEditMode()) {
            return;
        }
        if (_isPause) return;
        _isStart = false;
        _isPause = true;
        pause();
    }

    @Override
    public void stopPlayback() {
        if (isInEditMode()) return;
        super.stopPlayback();
        // Clearing both flags lets later start and pause calls act directly again.
        _isStart = false;
        _isPause = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!isInEditMode()) {
            setVisibility(VISIBLE);
            if (isDetached) {
                restart();
                start();
                isDetached = false;
            }
        }


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) return;
        setVisibility(VISIBLE);
        isDetached = true;
    }

    public void attachedCallback() {
        setVisibility(VISIBLE);
        if (isDetachedBy50) {
            restart();
            start();
            isDetachedBy50 = false;
        }
    }

    public void detachedCallback() {
        setVisibility(VISIBLE);
        isDetachedBy50 = true;
    }

}
