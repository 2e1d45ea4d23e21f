/*
 * Process-wide singleton that reports the music stream volume as a fraction of its maximum. It
 * also converts between that fraction and a caller's value range.
 */
package com.bratalia.speechassistwidget;

import android.content.Context;
import android.media.AudioManager;

public class Volume {
    private static Volume sInstance = null;
    private static Object sLock = new Object();
    private static float sSystemVolumnMax;

    private float mVolume;
    private final Context mContext;
    private AudioManager mAudioManager;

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
        // Example: a stream volume of 6 with a maximum of 15 gives 0.4.
        return (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / sSystemVolumnMax;
    }

    /**
     * The first context passed wins. Later calls ignore their argument and return the existing
     * instance. getInstance returns null until this has run.
     */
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

    /**
     * Re-reads the system volume, then scales it by the span. Example: 0.4 with aimValueRang 100
     * and baseValue 20 gives 32. The base itself is not added.
     */
    public float convertVolumnTo(float aimValueRang, float baseValue) {
        updateVolume();
        return mVolume * (aimValueRang - baseValue);
    }

    /**
     * Inverse of convertVolumnTo. Example: 32 with curRang 100 and baseValue 20 gives 32 / 80 =
     * 0.4. A zero span returns 0 instead of dividing.
     */
    public static float convertToVolumn(float systemVolumn, float curRang, float baseValue) {
        float delta = curRang - baseValue;
        if (delta == 0) {
            return 0;
        }
        return systemVolumn * (1 / delta);
    }
}
