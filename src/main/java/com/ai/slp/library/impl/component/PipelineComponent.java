/*
 * Maps the base pause, start, resume and stop hooks to concrete STATE values for pipeline stages.
 */
package com.ai.slp.library.impl.component;

import com.ai.slp.library.base.STATE;

import engine.ComponentContext;

public abstract class PipelineComponent<IN, OUT> extends BaseLinkeComponent<IN, OUT> {

    public PipelineComponent(ComponentContext context) {
        super(context);
    }

    @Override
    protected STATE getPauseState() {
        return STATE.STATE_PAUSE;
    }

    @Override
    protected STATE getStartState() {
        return STATE.STATE_START;
    }

    /**
     * Resume reports STATE_START, the same value as a fresh start, so listeners cannot tell the
     * two apart by state alone.
     */
    @Override
    protected STATE getResumeState() {
        return STATE.STATE_START;
    }

    @Override
    protected STATE getStopState() {
        return STATE.STATE_STOP;
    }
}
