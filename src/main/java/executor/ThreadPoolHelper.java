package executor;

import java.util.concurrent.ExecutorService;

import app.executor.ExecutorHolder;

/**
 * The shared executor of ExecutorHolder, under the name these callers use.
 */
public class ThreadPoolHelper {

    private static final ThreadPoolHelper INSTANCE = new ThreadPoolHelper();

    public static ThreadPoolHelper getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return ExecutorHolder.getInstance().getExecutor();
    }
}
