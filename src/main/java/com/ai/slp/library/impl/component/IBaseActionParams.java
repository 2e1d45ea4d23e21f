/*
 * One key, read through getConfig, so a component or any owner can override its true default.
 */
package com.ai.slp.library.impl.component;

import config.ConfigKey;
import config.DefaultConfigKey;

public interface IBaseActionParams {
    /**
     * Whether a stopping queue drops what it still holds instead of draining it first.
     */
    ConfigKey<Boolean> ACTION_STOP_NOW = new DefaultConfigKey<>(true);
}
