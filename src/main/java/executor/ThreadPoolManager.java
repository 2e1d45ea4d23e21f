package executor;

import java.util.concurrent.ExecutorService;

import app.executor.ExecutorHolder;

/**
 * The shared executor of ExecutorHolder, under the name these callers use.
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return ExecutorHolder.getInstance().getExecutor();
    }
}
