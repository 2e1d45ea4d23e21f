/*
 * BaseComponent.onError sets STATE_ERROR; the other states come from its get*State hooks.
 */
package com.ai.slp.library.base;

/**
 * Run states of a pipeline component. A component starts out in STATE_STOP.
 */
public enum STATE {
    STATE_STOP,
    STATE_START,
    STATE_PAUSE,
    STATE_ERROR
}
