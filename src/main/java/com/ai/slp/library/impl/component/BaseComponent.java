/*
 * Every component keeps a volatile state, and each change wakes threads waiting on its monitor.
 * start and stop do nothing when the component is already in their target state. Otherwise start
 * runs onStartInput, the optional starting state, startComponent and, for a Runnable, its run on
 * another thread; stop passes through the optional stopping state and stopComponent, and
 * onStopInput always follows. By default a start failure goes to onError and climbs the owner
 * chain, while a stop failure is only logged.
 */
package com.ai.slp.library.impl.component;

import com.ai.slp.library.base.STATE;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.ConfigHolder;
import config.ConfigKey;
import engine.ComponentContext;

/**
 * Base of every pipeline component: its run state, its settings (own value, else the owner's,
 * else the key's default), the owner that hears its errors, and the named events its threads
 * wait for.
 */
public abstract class BaseComponent implements ComponentContext, ConfigHolder {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final ComponentLogger logger = new ComponentLogger();
    protected Throwable error;

    private final ComponentContext context;
    /**
     * Set from a BaseComponent context or through setOwner; it receives this component's errors
     * and answers its missing settings.
     */
    private BaseComponent owner;
    /**
     * Guarded by its own monitor rather than this, and released before getConfig asks the owner.
     */
    private final Map<ConfigKey<?>, Object> configs = new HashMap<>();
    private final Set<String> events = new HashSet<>();
    /**
     * volatile so that getCurrentState on another thread sees the latest value; only the
     * constructor and changeState write it.
     */
    private volatile STATE state;

    public BaseComponent(ComponentContext context) {
        this.context = context;
        if (context instanceof BaseComponent) {
            owner = (BaseComponent) context;
        }
        // getInitState is an overridable call from the constructor, so an override runs before the
        // subclass's own fields are set.
        state = getInitState();
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    protected String nameOf(BaseComponent component) {
        return component.getName();
    }

    public BaseComponent getOwner() {
        return owner;
    }

    public void setOwner(BaseComponent owner) {
        this.owner = owner;
    }

    protected void bindParent(BaseComponent component, BaseComponent parent) {
        component.setOwner(parent);
    }

    protected STATE getInitState() {
        return STATE.STATE_STOP;
    }

    protected STATE getStartingState() {
        return null;
    }

    protected STATE getStoppingState() {
        return null;
    }

    protected abstract STATE getPauseState();

    protected abstract STATE getStartState();

    protected abstract STATE getResumeState();

    protected abstract STATE getStopState();

    protected STATE getState() {
        return state;
    }

    public STATE getCurrentState() {
        return state;
    }

    protected boolean hasError() {
        return error != null;
    }

    /**
     * state is set outside the lock, and onStateChanged runs on the caller's thread before
     * notifyAll wakes the waitForState loops on this component.
     */
    private void changeState(STATE newState) {
        STATE oldState = state;
        state = newState;
        onStateChanged(oldState, newState);
        synchronized (this) {
            notifyAll();
        }
    }

    protected void onStateChanged(STATE oldState, STATE newState) {
    }

    /**
     * Called on the components this one attaches when it starts; nothing by default.
     */
    protected void onAutoStart() {
    }

    public synchronized void prepare() {
        error = null;
        events.clear();
    }

    public void start() {
        // Only the start state short-circuits; from stop, pause or STATE_ERROR, start runs again.
        if (state == getStartState()) {
            return;
        }
        doStart();
    }

    protected void doStart() {
        error = null;
        try {
            onStartInput();
            if (getStartingState() != null) {
                changeState(getStartingState());
            }
            // The state becomes whatever startComponent returns, so a subclass can refuse to start
            // by returning another state, as AsrClient does with STATE_STOP.
            changeState(startComponent());
            // A Runnable's run begins only once the start state has been reached, on runAsync's
            // thread.
            if (this instanceof Runnable && state == getStartState()) {
                runAsync(this, (Runnable) this);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    public void stop() {
        // From STATE_ERROR, stop still runs stopComponent; when the component is already stopped,
        // onStopInput is not called either.
        if (state == getStopState()) {
            return;
        }
        try {
            if (getStoppingState() != null) {
                changeState(getStoppingState());
            }
            changeState(stopComponent());
        } catch (Throwable e) {
            // The error is logged rather than passed to onError, and the state is forced to the
            // stop state.
            logger.ERROR.logException(e);
            changeState(getStopState());
        } finally {
            onStopInput();
        }
    }

    protected void doPause() {
        if (state == getStartState()) {
            changeState(pauseComponent());
        }
    }

    protected void doResume() {
        if (state == getPauseState()) {
            changeState(resumeComponent());
        }
    }

    protected void release() {
        stop();
        releaseComponent();
    }

    protected void onStartInput() {
    }

    protected void onStopInput() {
    }

    protected STATE startComponent() {
        return getStartState();
    }

    protected STATE stopComponent() {
        return getStopState();
    }

    protected STATE pauseComponent() {
        return getPauseState();
    }

    protected STATE resumeComponent() {
        return getResumeState();
    }

    public void releaseComponent() {
    }

    /**
     * Marks the component failed and hands the error up to its owner.
     */
    protected void onError(Throwable error) {
        this.error = error;
        changeState(STATE.STATE_ERROR);
        // Each owner up the chain enters STATE_ERROR in turn and runs its own onError; the chain
        // ends at a component without an owner.
        if (owner != null) {
            owner.onError(error);
        }
    }

    @Override
    public <V> ConfigHolder setConfig(ConfigKey<V> configKey, V value) {
        synchronized (configs) {
            configs.put(configKey, value);
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getConfig(ConfigKey<V> configKey) {
        synchronized (configs) {
            // containsKey, not a null test: a key set to null here returns null instead of falling
            // back.
            if (configs.containsKey(configKey)) {
                return (V) configs.get(configKey);
            }
        }
        // For example, a key unset here and at the owner but set at the owner's owner yields that
        // value; unset everywhere, it yields the key's default.
        return owner != null ? owner.getConfig(configKey) : configKey.getDefaultValue();
    }

    @Override
    public void runAsync(ComponentContext source, Runnable task) {
        // The context != this test keeps a component that is its own context from calling itself
        // forever.
        if (context != null && context != this) {
            context.runAsync(source, task);
        } else {
            EXECUTOR.execute(task);
        }
    }

    /**
     * Records that the named event happened and wakes the threads waiting for it.
     */
    protected synchronized void recordEvent(String event) {
        // A set, so an event recorded twice before a wait counts once, and one waitForEvent
        // consumes it.
        events.add(event);
        notifyAll();
    }

    /**
     * Waits up to timeout ms for the named event and consumes it; true if it happened.
     */
    protected synchronized boolean waitForEvent(String event, long timeout) {
        // The loop waits only for the time left, so spurious or unrelated wakeups do not stretch
        // the deadline; a timeout of 0 or less returns false at once unless the event is already
        // there.
        long end = System.currentTimeMillis() + timeout;
        try {
            while (!events.contains(event)) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                wait(left);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        events.remove(event);
        return true;
    }

    /**
     * Waits on lock until notified, or for timeout ms; a negative timeout waits without limit.
     */
    protected void waitOn(Object lock, String event, long timeout) throws InterruptedException {
        logger.DEBUG.log(getName() + " wait " + event);
        synchronized (lock) {
            // wait(0) waits without limit, so 0 and negative timeouts both block until a notify;
            // no condition is checked, and event only names the wait in the log.
            lock.wait(timeout < 0 ? 0 : timeout);
        }
    }

    protected void notifyLock(Object lock, String event) {
        logger.DEBUG.log(getName() + " notify " + event);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Waits up to timeout ms for component to reach the state; gives up early once this component
     * failed.
     */
    protected boolean waitForState(STATE target, BaseComponent component, String event, long timeout) {
        long end = System.currentTimeMillis() + timeout;
        synchronized (component) {
            try {
                while (component.getCurrentState() != target) {
                    long left = end - System.currentTimeMillis();
                    if (left <= 0 || state == STATE.STATE_ERROR) {
                        logger.WARNS.log(getName() + " " + event + " timeout");
                        return false;
                    }
                    // Slices of at most 50 ms let the loop notice this component entering
                    // STATE_ERROR, which notifies this rather than component; with timeout 1000
                    // and a failure after 120 ms, it returns false at the next slice.
                    component.wait(Math.min(left, 50));
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return getName() + "[" + state + "]";
    }
}
