/*
 * Default audio format and output frame size, as typed config keys.
 */
package com.ai.slp.library.component;

import config.ConfigKey;
import config.DefaultConfigKey;

public interface AudioConfig {
    /**
     * 音频信息
     */
    ConfigKey<Integer> channelCount = new DefaultConfigKey<>(1);
    /**
     * At these defaults one second of audio is 16000 × 1 × 2 = 32000 bytes, so a 1280-byte frame
     * holds 40 ms.
     */
    ConfigKey<Integer> sampleRate = new DefaultConfigKey<>(16000);
    ConfigKey<Integer> bytesPerSample = new DefaultConfigKey<>(2);
    /**
     * Kept as a separate key from bytesPerSample, so changing one does not change the other.
     */
    ConfigKey<Integer> bitsPerSample = new DefaultConfigKey<>(16);

    /**
     * SDK输出FRAME大小
     */
    ConfigKey<Integer> frameSize = new DefaultConfigKey<>(1280);
}
