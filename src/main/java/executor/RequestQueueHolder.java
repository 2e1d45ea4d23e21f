package executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The pool the file uploads and video compressions run on. Its active count tells whether an
 * upload is still running, and its queue holds the tasks waiting for a thread.
 */
public class RequestQueueHolder {

    private static final RequestQueueHolder INSTANCE = new RequestQueueHolder();

    private final ThreadPoolExecutor executor;

    private RequestQueueHolder() {
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        executor = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
    }

    public static RequestQueueHolder getInstance() {
        return INSTANCE;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }
}
