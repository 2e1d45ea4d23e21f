package engine;

/**
 * What a pipeline component is created in: the component (or engine) that owns it and runs its
 * background work.
 */
public interface ComponentContext {
    /**
     * Runs the task off the caller's thread on behalf of source.
     */
    void runAsync(ComponentContext source, Runnable task);
}
