/*
 * A process-wide singleton that reports the music stream volume as a fraction of its maximum and
 * converts between that fraction and a numeric range. createInstance must run before getInstance,
 * which otherwise returns null. The Context passed the first time is kept for the life of the
 * process.
 */
package com.coloros.speechassist.widget;

import android.content.Context;
import android.media.AudioManager;

public class Volume {
    private final Context mContext;
    private AudioManager mAudioManager;
    private float mVolume;
    /**
     * Read once, in init, and then reused by every later volume read.
     */
    private static float sSystemVolumnMax;
    private static Volume sInstance;
    private static Object sLock = new Object();

    private Volume(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        sSystemVolumnMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVolume = getSystemVolume();
    }

    private float getSystemVolume() {
        // Float division gives the fraction, for example 7 / 15 ≈ 0.467.
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / sSystemVolumnMax;
    }

    public static Volume createInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new Volume(context);
            }
        }
        return sInstance;
    }

    public static Volume getInstance() {
        return sInstance;
    }

    public float getVolume() {
        updateVolume();
        return mVolume;
    }

    private void updateVolume() {
        mVolume = getSystemVolume();
    }

    public float convertVolumnTo(float max, float min) {
        updateVolume();
        // Scales the current fraction by the span only: a fraction of 0.5 with max 10 and min 2
        // gives 4.
        return mVolume * (max - min);
    }

    public static float convertToVolumn(float value, float max, float min) {
        float diff = max - min;
        // An empty span returns 0, so the division below never runs with a zero span.
        if (diff == 0) {
            return 0.0f;
        }

        // value divided by the span: value 4 with max 10 and min 2 gives 0.5.
        return 1.0f / diff * value;
    }
}
