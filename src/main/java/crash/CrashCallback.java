/*
 * Callback giving a crash config and a tag, and notified of each exception with its thread.
 */
package crash;

import com.heytap.ocsp.client.crash.CrashConfig;

public interface CrashCallback {
    CrashConfig getConfig();

    /**
     * 监听crash事件
     */
    boolean onException(Thread thread, Throwable throwable);

    String getTag();
}
