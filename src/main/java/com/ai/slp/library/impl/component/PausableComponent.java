/*
 * Exposes Pausable on a pipeline component by forwarding pause and resume to the base doPause and
 * doResume. Both are final, so subclasses customize those base methods instead.
 */
package com.ai.slp.library.impl.component;

import engine.ComponentContext;
import engine.Pausable;

/**
 * 引擎可控制Engine暂停与恢复
 */
public abstract class PausableComponent<IN, OUT> extends PipelineComponent<IN, OUT> implements Pausable {

    public PausableComponent(ComponentContext context) {
        super(context);
    }

    /**
     * 恢复Engine调度
     */
    @Override
    public final void resume() {
        doResume();
    }

    /**
     * 暂停Engine调度
     */
    @Override
    public final void pause() {
        doPause();
    }
}
