/*
 * Null defaults: a component with no value of its own or from an owner reads null from
 * BaseComponent.getConfig.
 */
package com.ai.slp.library.component;

import config.ConfigKey;
import config.DefaultConfigKey;

/**
 * Keys for one component; unset, the SDK-wide keys apply.
 */
public interface ISlpWsComponentParams {
    ConfigKey<String> SLP_APPKEY = new DefaultConfigKey<>(null);
    ConfigKey<String> SLP_SECRETKEY = new DefaultConfigKey<>(null);
}
