/*
 * Plays one music track at a time on Android's MediaPlayer, with all playback state in static
 * fields guarded by the HXMusic class lock. A caller builds a request with music(), load, looped
 * and gapless. play then turns it into an HXMusicItem and either resumes the current track or
 * releases the players and starts a new one through startPlayer. createPlayer builds each player
 * and it is prepared asynchronously. Its prepared, completion and error callbacks compare the
 * player against the static fields, so a callback from a replaced player changes nothing. A
 * gapless loop keeps a second player chained behind the playing one and promotes it on each
 * completion.
 */
package com.example.hxaudio.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.example.hxaudio.model.HXMusicItem;
import com.example.hxaudio.utils.HXLog;

/**
 * Background music and voice through one shared MediaPlayer, so starting a track replaces the one
 * playing. A looped track repeats until pause or stop; a gapless loop chains a second player with
 * setNextMediaPlayer, so there is no pause between two rounds.
 */
public class HXMusic {

    private static final String TAG = "HXMusic";

    /**
     * play sets this before startPlayer runs, and createPlayer opens raw resources through it.
     */
    private static Context appContext;
    // 目前的曲目，clear 會清空。
    // The current track; clear forgets it.
    private static HXMusicItem currentItem;
    /**
     * The player that is heard; null before the first play and after stop, completion, an error or
     * a failed load.
     */
    private static MediaPlayer player;
    /**
     * Only in a gapless loop: the player for the next round, null otherwise.
     */
    private static MediaPlayer nextPlayer;
    /**
     * True once the player's preparation has finished; until then pause and resume leave the
     * player alone and the prepared callback applies the paused flag instead.
     */
    private static boolean playerPrepared;
    private static boolean nextPrepared;
    /**
     * Set by pause and read when preparation finishes, so a track paused while still preparing
     * does not start.
     */
    private static boolean paused;

    /**
     * load sets one source and clears the other, so a request never carries both: load(resId) then
     * load(url) leaves musicRes at 0.
     */
    private int musicRes;
    private String musicUrl;
    private boolean looped;
    private boolean gapless;

    private HXMusic() {
    }

    // 建立音樂。
    // Starts building a track.
    public static HXMusic music() {
        return new HXMusic();
    }

    public HXMusic load(int musicRes) {
        this.musicRes = musicRes;
        this.musicUrl = null;
        return this;
    }

    public HXMusic load(String musicUrl) {
        this.musicUrl = musicUrl;
        this.musicRes = 0;
        return this;
    }

    public HXMusic looped(boolean looped) {
        this.looped = looped;
        return this;
    }

    /**
     * Only matters together with looped: with looped false and gapless true the track plays once.
     */
    public HXMusic gapless(boolean gapless) {
        this.gapless = gapless;
        return this;
    }

    /**
     * The same track as the current one resumes if paused and is left alone if playing; any other
     * track stops the current one and starts from the beginning.
     */
    public void play(Context context) {
        // Equality with currentItem covers the source and both modes. Playing the same resource
        // with looped changed from false to true therefore restarts it instead of resuming.
        HXMusicItem item = new HXMusicItem(musicRes, musicUrl, looped, gapless);
        synchronized (HXMusic.class) {
            appContext = context.getApplicationContext();
            // After stop, completion or an error the player is gone, so even the same item starts
            // again from the beginning.
            if (item.equals(currentItem) && player != null) {
                if (paused) {
                    paused = false;
                    // While preparation is still running, clearing paused is enough, because the
                    // prepared callback starts the player.
                    if (playerPrepared) {
                        player.start();
                    }
                    HXLog.d(TAG, "resume " + item);
                }
                return;
            }
            // Releasing first means two tracks never overlap, and a late callback from an old
            // player fails its identity check.
            releasePlayers();
            currentItem = item;
            paused = false;
            HXLog.d(TAG, "play " + item);
            startPlayer(item);
        }
    }

    // 日誌開關。
    // Switches logging on or off.
    public static void logging(boolean logging) {
        HXLog.setLogging(logging);
    }

    public static void pause() {
        synchronized (HXMusic.class) {
            // Repeated pauses are ignored, and so is a pause with no player.
            if (player == null || paused) return;
            paused = true;
            // isPlaying is only asked of a prepared player; an unprepared one is left to its
            // prepared callback, which sees paused and does not start it.
            if (playerPrepared && player.isPlaying()) {
                player.pause();
            }
            HXLog.d(TAG, "pause " + currentItem);
        }
    }

    /**
     * Stops and releases the players. The current track is kept until clear, so playing it again
     * starts it from the beginning.
     */
    public static void stop() {
        synchronized (HXMusic.class) {
            if (player != null) {
                HXLog.d(TAG, "stop " + currentItem);
            }
            releasePlayers();
            // Cleared so that the next play starts sound at once instead of waiting for a resume.
            paused = false;
        }
    }

    public static void clear() {
        synchronized (HXMusic.class) {
            // Only forgets the item; a playing track goes on, but the next play of the same item
            // no longer matches and restarts it.
            currentItem = null;
        }
    }

    private static void startPlayer(final HXMusicItem item) {
        final MediaPlayer mediaPlayer = createPlayer(item);
        // A failed load leaves player null while currentItem is set, so a later play of the same
        // item tries loading again.
        if (mediaPlayer == null) return;
        player = mediaPlayer;
        playerPrepared = false;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                synchronized (HXMusic.class) {
                    // Callbacks from a player that has since been replaced are ignored.
                    if (mp == player) {
                        playerPrepared = true;
                        // A plain loop uses MediaPlayer's own looping, while a gapless loop
                        // prepares a second player below, so the two are never combined.
                        if (item.isLooped() && !item.isGapless()) {
                            mp.setLooping(true);
                        }
                        if (!paused) {
                            mp.start();
                        }
                        if (item.isLooped() && item.isGapless()) {
                            prepareNextPlayer(item);
                        }
                    }
                }
            }
        });
        // prepareAsync returns at once; playerPrepared stays false until onPrepared runs.
        mediaPlayer.prepareAsync();
    }

    /**
     * Prepares the next round of a gapless loop; once prepared it is chained to the playing
     * player, which hands over to it on completion.
     */
    private static void prepareNextPlayer(final HXMusicItem item) {
        MediaPlayer mediaPlayer = createPlayer(item);
        if (mediaPlayer == null) return;
        nextPlayer = mediaPlayer;
        nextPrepared = false;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                synchronized (HXMusic.class) {
                    // The usual case: the spare finishes preparing while the current round still
                    // plays, and is chained to it.
                    if (mp == nextPlayer) {
                        nextPrepared = true;
                        if (player != null) {
                            player.setNextMediaPlayer(mp);
                        }
                    } else if (mp == player) {
                        // The previous round ended before this one was ready, so it starts here.
                        playerPrepared = true;
                        if (!paused) {
                            mp.start();
                        }
                        // Keeps one spare ready for the round after this one.
                        prepareNextPlayer(item);
                    }
                }
            }
        });
        mediaPlayer.prepareAsync();
    }

    private static final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            synchronized (HXMusic.class) {
                // Completions from a player that is no longer current are ignored.
                if (mp != player) return;
                HXMusicItem item = currentItem;
                if (nextPlayer != null && item != null && item.isLooped() && item.isGapless()) {
                    // The chained player has already started if it was prepared in time.
                    MediaPlayer finished = player;
                    player = nextPlayer;
                    // If the spare was not yet prepared, playerPrepared becomes false. Its own
                    // prepared callback, now seeing mp == player, then starts it and prepares the
                    // next spare.
                    playerPrepared = nextPrepared;
                    nextPlayer = null;
                    nextPrepared = false;
                    finished.release();
                    // Preparing the next spare only here, or in the callback when not yet
                    // prepared, keeps a single spare at a time.
                    if (playerPrepared) {
                        prepareNextPlayer(item);
                    }
                } else {
                    // A track played once ends here; currentItem stays, so playing it again starts
                    // from the beginning.
                    HXLog.d(TAG, "completion " + item);
                    releasePlayers();
                }
            }
        }
    };

    private static final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            synchronized (HXMusic.class) {
                HXLog.e(TAG, "error " + what + "/" + extra + " on " + currentItem);
                // An error on either player of the current track ends the whole track; an error on
                // any other player releases just that one.
                if (mp == player || mp == nextPlayer) {
                    releasePlayers();
                } else {
                    mp.release();
                }
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };

    private static MediaPlayer createPlayer(HXMusicItem item) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            // A non-null URL is used; otherwise musicRes is opened as a raw resource through
            // appContext.
            if (item.getMusicUrl() != null) {
                mediaPlayer.setDataSource(item.getMusicUrl());
            } else {
                AssetFileDescriptor afd = appContext.getResources().openRawResourceFd(item.getMusicRes());
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    // Closed in finally, so the descriptor is freed also when setDataSource
                    // throws.
                    afd.close();
                }
            }
            // Every player shares these two listeners, which tell players apart by comparing them
            // with the static fields.
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            return mediaPlayer;
        } catch (Exception e) {
            HXLog.e(TAG, "cannot load " + item + ": " + e);
            mediaPlayer.release();
            return null;
        }
    }

    private static void releasePlayers() {
        if (nextPlayer != null) {
            nextPlayer.release();
            nextPlayer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // currentItem and paused are left to the callers.
        playerPrepared = false;
        nextPrepared = false;
    }
}
