/*
 * Builds a tracker that initializes the shared context holder and keeps a maximum live time; start
 * then creates a crash session from that time and the callback, and registers the tracker with the
 * crash manager.
 */
package crash;

import android.content.Context;

import crashcore.ContextHolder;
import crashcore.CrashManager;
import crashcore.CrashSession;

public class CrashTracker {
    private long interval;
    private CrashSession session;

    private CrashTracker(Context context, long maxLiveTime) {
        ContextHolder.init(context);
        this.interval = maxLiveTime;
    }

    public static CrashTracker create(Context ctx, long maxLiveTime) {
        return new CrashTracker(ctx, maxLiveTime);
    }

    public CrashSession getSession() {
        // Null until start has been called.
        return session;
    }

    public void start(CrashCallback callback) {
        session = new CrashSession(interval, callback);
        CrashManager.getInstance().register(this);
    }
}
