/*
 * Keys are typed as Number, so any boxed numeric type can be set; the keys with a null default
 * resolve to null from getConfig unless the component or an owner sets them.
 */
package com.ai.slp.library.vad;

import config.ConfigKey;
import config.DefaultConfigKey;

/**
 * VadComponent's settings. The detector's thresholds and times have no default: whoever runs the VAD sets them
 * (VadComponent fails to start without them). The offsets correct the segment bounds and default to none.
 */
public interface VadParams {
    ConfigKey<Number> VAD_THRES = new DefaultConfigKey<>(null);
    ConfigKey<Number> VAD_THRESDOWN = new DefaultConfigKey<>(null);
    ConfigKey<Number> VAD_SPTIME = new DefaultConfigKey<>(null);
    ConfigKey<Number> VAD_PAUSETIME = new DefaultConfigKey<>(null);
    ConfigKey<Number> VAD_TIMEOUT = new DefaultConfigKey<>(null);
    ConfigKey<Number> VAD_LONGTIMEOUT = new DefaultConfigKey<>(null);
    ConfigKey<Number> VAD_SOFFSET = new DefaultConfigKey<>(null);
    ConfigKey<Number> VAD_WINSIZE = new DefaultConfigKey<>(null);
    /**
     * Added to a segment's start (in 32-byte units).
     */
    ConfigKey<Number> VAD_OFFSET_S = new DefaultConfigKey<>(0);
    /**
     * Added to a segment's end (in 32-byte units).
     */
    ConfigKey<Number> VAD_OFFSET_E = new DefaultConfigKey<>(0);
}
