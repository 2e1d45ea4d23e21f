/*
 * Holds two executors in one eagerly created singleton, so every caller shares the same threads.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background executors: one pool for general work and one for file and network
 * reads.
 */
public class ExecutorHolder {

    private static final ExecutorHolder INSTANCE = new ExecutorHolder();

    /**
     * Sized to the processor count but never below two: one core gives 2 threads and eight cores
     * give 8. Extra tasks wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    /**
     * Starts a new thread whenever none is idle, so the thread count grows with the number of
     * blocking reads in flight.
     */
    private final ExecutorService ioExecutor = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ExecutorService getIOExecutor() {
        return ioExecutor;
    }
}
