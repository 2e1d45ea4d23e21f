/*
 * Base for engines. It forwards real state changes to a StateListener and turns errors into
 * ErrorInfo for an ErrorListener, then stops. While a cancel is the recorded error, it stays
 * silent. It attaches an AutoStartComponent child and binds component config values to itself. Its
 * lifecycle entry points are final and synchronized on the engine.
 */
package com.ai.slp.library.impl.component;

import com.ai.slp.library.base.STATE;
import com.ai.slp.library.base.exception.ErrorConstants;
import com.ai.slp.library.base.exception.ErrorInfo;
import com.ai.slp.library.base.exception.SlpCancelException;
import com.ai.slp.library.base.exception.SlpRuntimeException;

import config.ConfigHolder;
import config.ConfigKey;
import engine.ComponentContext;
import listener.ErrorListener;
import listener.StateListener;

/**
 * 抽象Engine实现
 */
public abstract class EngineComponent extends StateComponent {

    /**
     * 错误监听
     */
    private ErrorListener errorListener = null;
    /**
     * 状态回调监听
     */
    private StateListener stateListener = null;
    /**
     * Initialized after the super constructor but before this constructor's body; the child gets
     * this engine as both context and owner.
     */
    protected final AutoStartComponent autoStarter = attachComponent(new AutoStartComponent(this));

    public EngineComponent(ComponentContext context) {
        super(context);
    }

    /**
     * engine状态发生了改变。
     */
    @Override
    protected void onStateChanged(STATE oldState, STATE newState) {
        // Listeners hear only real changes, but super.onStateChanged still runs when the state is
        // unchanged.
        if (oldState != newState) {
            // Under a cancel, every transition except ERROR to STOP returns early, skipping even
            // super. So START to STOP reports nothing, while ERROR to STOP reports STOP.
            if ((error instanceof SlpCancelException) && !(oldState == STATE.STATE_ERROR && newState == STATE.STATE_STOP)) {
                logger.DEBUG.log("cancel not change State");
                return;
            }
            if (stateListener != null) {
                stateListener.onStateChanged(newState);
            }
        }
        super.onStateChanged(oldState, newState);
    }

    /**
     * Base handling runs first, and the finally block stops the engine in every case, including a
     * cancel or a listener that throws.
     */
    @Override
    protected void onError(Throwable error) {
        super.onError(error);
        try {
            ErrorInfo info;
            // A cancel is neither logged nor reported.
            if (error instanceof SlpCancelException) {
                return;
            } else if (error instanceof SlpRuntimeException) {
                info = ((SlpRuntimeException) error).getErrorInfo();
            } else {
                // Throwables outside this hierarchy are wrapped under sdkError.
                info = new ErrorInfo(ErrorConstants.sdkError, error);
            }
            logger.ERROR.logException(error);
            if (errorListener != null) {
                errorListener.onError(info);
            }
        } catch (Throwable thr) {
            logger.ERROR.logException(thr);
            // The listener's failure propagates, with stop still run by the finally block.
            throw thr;
        } finally {
            stop();
        }
    }

    /**
     * Returns the same instance so it can be used in a field initializer, as autoStarter is.
     */
    protected <T extends BaseComponent> T attachComponent(T component) {
        component.setOwner(this);
        return component;
    }

    /**
     * 设置engine错误监听器
     */
    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }


    @Override
    public <V> ConfigHolder setConfig(ConfigKey<V> key, V value) {
        // A component value is bound to this engine before it is stored.
        if (value instanceof BaseComponent) {
            BaseComponent component = (BaseComponent) value;
            component.bindParent(component, this);
        }
        return super.setConfig(key, value);
    }

    /**
     * 重写以下继承内容，更改方法级别为final
     */
    @Override
    public final synchronized void prepare() {
        // Java monitors are reentrant, so a thread already holding this engine's lock can still
        // call stop from onError.
        super.prepare();
    }

    @Override
    public final synchronized void start() {
        super.start();
    }

    @Override
    public final synchronized void stop() {
        super.stop();
    }

    @Override
    protected final synchronized void doPause() {
        super.doPause();
    }

    @Override
    protected final synchronized void doResume() {
        super.doResume();
    }
}
