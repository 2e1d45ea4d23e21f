/*
 * A state component whose auto-start hook simply starts it; EngineComponent attaches one as
 * autoStarter.
 */
package com.ai.slp.library.impl.component;

import engine.ComponentContext;

public class AutoStartComponent extends StateComponent {
    public AutoStartComponent(ComponentContext context) {
        super(context);
    }

    @Override
    protected void onAutoStart() {
        doStart();
    }
}
