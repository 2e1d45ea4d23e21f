/*
 * WebSocket connection keys; both default to null, so they stay null unless the component or an
 * owner sets them.
 */
package com.ai.slp.library.impl.component;

import java.util.Map;

import config.ConfigKey;
import config.DefaultConfigKey;

public interface IWsComponentParams {
    ConfigKey<String> WS_URL = new DefaultConfigKey<>(null);
    /**
     * Extra handshake headers.
     */
    ConfigKey<Map<String, String>> WS_HEADERS = new DefaultConfigKey<>(null);
}
