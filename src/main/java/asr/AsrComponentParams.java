/*
 * Recognition keys and their defaults: punctuation on, no extra start parameters, encryption off.
 */
package asr;

import java.util.Map;

import config.ConfigKey;
import config.DefaultConfigKey;

public interface AsrComponentParams {
    /**
     * The recognition service's WebSocket address; by default the system property slp.asr.url.
     */
    ConfigKey<String> ASR_URL = new DefaultConfigKey<>(System.getProperty("slp.asr.url"));
    ConfigKey<Boolean> ASR_PUNCTUATE = new DefaultConfigKey<>(true);
    /**
     * Merged into the start command.
     */
    ConfigKey<Map<String, Object>> ASR_PARAMS_EXT = new DefaultConfigKey<>(null);
    ConfigKey<Boolean> ASR_ENCRYPTION = new DefaultConfigKey<>(false);
}
