/*
 * The mic names alias AudioConfig keys: MIC_BIT is the same key object as bytesPerSample, so
 * setting either one sets both.
 */
package com.ai.slp.library.component;

import config.ConfigKey;

/**
 * The recorder settings, in AudioRecord's terms: channelCount is the audio source (1, MIC),
 * bitsPerSample the channel mask (16, CHANNEL_IN_MONO), MIC_BIT the encoding (2, PCM_16BIT).
 */
public interface IMicComponentParams extends AudioConfig {
    ConfigKey<Integer> MIC_BIT = bytesPerSample;
    /**
     * Bytes read per chunk.
     */
    ConfigKey<Integer> MIC_READ_BUFFSIZE = frameSize;
}
