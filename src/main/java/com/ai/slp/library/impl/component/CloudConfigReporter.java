/*
 * Fills BaseComponent's empty input hooks, so each start and stop that runs in a subclass writes a
 * debug line beginning with the component's class name.
 */
package com.ai.slp.library.impl.component;

import engine.ComponentContext;

/**
 * Logs when a component starts and stops taking input.
 */
public abstract class CloudConfigReporter extends BaseComponent {

    public CloudConfigReporter(ComponentContext context) {
        super(context);
    }

    @Override
    protected void onStartInput() {
        logger.DEBUG.log(getName() + " start input");
    }

    @Override
    protected void onStopInput() {
        logger.DEBUG.log(getName() + " stop input");
    }
}
