/*
 * A pass-through pipeline stage: each input is processed for side effects, then emitted downstream
 * unchanged.
 */
package com.ai.slp.library.impl.component;

import engine.ComponentContext;

/**
 * Engine子组件。
 */
public abstract class SingleInputComponent<IN> extends PipelineComponent<IN, IN> {

    public SingleInputComponent(ComponentContext context) {
        super(context);
    }

    @Override
    protected void handleInput(IN input) {
        // processInput runs first; if it throws, emit is skipped.
        processInput(input);
        emit(input);
    }

    protected abstract void processInput(IN input);

    /**
     * Left empty, so these stages do not start themselves.
     */
    @Override
    protected void onAutoStart() {
    }
}
