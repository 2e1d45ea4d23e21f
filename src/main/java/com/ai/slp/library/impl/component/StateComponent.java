/*
 * Fixes part of the base lifecycle. The init, starting and stopping states, release and getState
 * are final pass-throughs. Pause, start, resume and stop map to STATE values that subclasses may
 * still override, and config access is delegated unchanged.
 */
package com.ai.slp.library.impl.component;

import com.ai.slp.library.base.STATE;

import config.ConfigHolder;
import config.ConfigKey;
import engine.ComponentContext;

/**
 * 状态组件
 */
public abstract class StateComponent extends BaseComponent {
    public StateComponent(ComponentContext context) {
        super(context);
    }

    @Override
    protected final STATE getInitState() {
        return super.getInitState();
    }

    @Override
    protected final STATE getStartingState() {
        return super.getStartingState();
    }

    @Override
    protected final STATE getStoppingState() {
        return super.getStoppingState();
    }

    /**
     * Same mapping as PipelineComponent: resume yields STATE_START rather than a separate state.
     */
    @Override
    protected STATE getPauseState() {
        return STATE.STATE_PAUSE;
    }

    @Override
    protected STATE getStartState() {
        return STATE.STATE_START;
    }

    @Override
    protected STATE getResumeState() {
        return STATE.STATE_START;
    }

    @Override
    protected STATE getStopState() {
        return STATE.STATE_STOP;
    }

    @Override
    protected final void release() {
        super.release();
    }

    /**
     * 获取管道当前状态
     */
    @Override
    protected final STATE getState() {
        return super.getState();
    }

    /**
     * Plain delegation; EngineComponent overrides it to bind component values before they are
     * stored.
     */
    @Override
    public <V> ConfigHolder setConfig(ConfigKey<V> configKey, V value) {
        return super.setConfig(configKey, value);
    }

    @Override
    public <V> V getConfig(ConfigKey<V> configKey) {
        return super.getConfig(configKey);
    }
}
