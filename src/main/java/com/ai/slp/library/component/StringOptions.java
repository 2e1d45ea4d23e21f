/*
 * Session and request id config keys, both defaulting to null, so readers must handle an unset id.
 */
package com.ai.slp.library.component;

import config.ConfigKey;
import config.DefaultConfigKey;

public interface StringOptions {
    /**
     * 默认会话ID
     */
    ConfigKey<String> defaultSessionId = new DefaultConfigKey<>(null);
    /**
     * 默认requestID
     */
    ConfigKey<String> defaultRequestId = new DefaultConfigKey<>(null);
}
