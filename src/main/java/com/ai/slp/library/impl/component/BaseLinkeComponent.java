/*
 * Adds an output to InputComponent with two receivers, a Consumer from connect and a Listener from
 * setListener; each setter replaces the earlier one, and subclasses hand every result to emit.
 */
package com.ai.slp.library.impl.component;

import java.util.function.Consumer;

import engine.ComponentContext;
import listener.Listener;

/**
 * A component with an output: what it emits goes to the connected next stage and to its listener.
 */
public abstract class BaseLinkeComponent<IN, OUT> extends InputComponent<IN> {

    private Consumer<OUT> next;
    private Listener<OUT> listener;

    public BaseLinkeComponent(ComponentContext context) {
        super(context);
    }

    public void connect(Consumer<OUT> next) {
        this.next = next;
    }

    public void setListener(Listener<OUT> listener) {
        this.listener = listener;
    }

    /**
     * A failure in a receiver is this component's error.
     */
    protected void emit(OUT output) {
        // next receives the output first; if it throws, the listener misses that output and the
        // component goes through onError.
        try {
            if (next != null) {
                next.accept(output);
            }
            if (listener != null) {
                listener.onEvent(output);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }
}
