package on.racing.stub;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's media player: a player chained with setNextMediaPlayer starts when this one completes,
 * as Android's does for gapless playback (Robolectric's leaves the chain without effect).
 */
@Implements(MediaPlayer.class)
public class ChainingMediaPlayer extends ShadowMediaPlayer {

    private MediaPlayer next;

    @Implementation
    protected void setNextMediaPlayer(MediaPlayer next) {
        this.next = next;
    }

    @Override
    public void invokeCompletionListener() {
        if (next != null) next.start();
        super.invokeCompletionListener();
    }
}
