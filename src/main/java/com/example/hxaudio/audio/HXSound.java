/*
 * Plays short sound effects through a single static SoundPool created on the first play. sampleIds
 * maps each resource to its sample id. loadedSamples holds samples whose load succeeded and
 * pendingSamples those waiting to play once their load completes. play either plays a loaded
 * sample at once or marks it pending. The load-complete listener then plays it, or drops the
 * mapping on failure.
 */
package com.example.hxaudio.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.example.hxaudio.utils.HXLog;

import java.util.HashSet;
import java.util.Set;

/**
 * Short sound effects through one shared SoundPool. Each resource is loaded once; the first play of
 * a resource starts as soon as its load completes.
 */
public class HXSound {

    private static final String TAG = "HXSound";
    /**
     * No more than four of these sounds play at the same time.
     */
    private static final int MAX_STREAMS = 4;

    private static SoundPool soundPool;
    // resource id -> sample id
    private static final SparseIntArray sampleIds = new SparseIntArray();
    private static final Set<Integer> loadedSamples = new HashSet<>();
    private static final Set<Integer> pendingSamples = new HashSet<>();

    private int soundRes;

    private HXSound() {
    }

    // 建立音效。
    // Starts building a sound.
    public static HXSound sound() {
        return new HXSound();
    }

    public HXSound load(int soundRes) {
        this.soundRes = soundRes;
        return this;
    }

    // 播放一次。
    // Plays the sound once.
    public void play(Context context) {
        synchronized (HXSound.class) {
            if (soundPool == null) {
                soundPool = new SoundPool.Builder()
                        .setMaxStreams(MAX_STREAMS)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_GAME)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build())
                        .build();
                // The listener is set in the same locked block that creates the pool, before any
                // load starts, so no completion is missed.
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                        synchronized (HXSound.class) {
                            // remove reports whether a play was waiting. Being a set, three taps
                            // during one load still give a single sound when it completes.
                            boolean pending = pendingSamples.remove(sampleId);
                            if (status != 0) {
                                HXLog.e(TAG, "load failed, sample " + sampleId + " status " + status);
                                // Forgotten, so the next play of that resource loads it again.
                                int index = sampleIds.indexOfValue(sampleId);
                                if (index >= 0) {
                                    sampleIds.removeAt(index);
                                }
                                return;
                            }
                            loadedSamples.add(sampleId);
                            if (pending) {
                                // Volume 1 on both channels, priority 1, loop 0 so it plays once,
                                // rate 1 for normal speed.
                                pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                            }
                        }
                    }
                });
            }

            // 0 is treated as "not mapped yet".
            int sampleId = sampleIds.get(soundRes, 0);
            if (sampleId != 0 && loadedSamples.contains(sampleId)) {
                soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
                return;
            }
            // A sample that is already loading is not loaded again; this play only marks it
            // pending.
            if (sampleId == 0) {
                sampleId = soundPool.load(context.getApplicationContext(), soundRes, 1);
                sampleIds.put(soundRes, sampleId);
                HXLog.d(TAG, "load " + soundRes + " as sample " + sampleId);
            }
            pendingSamples.add(sampleId);
        }
    }
}
