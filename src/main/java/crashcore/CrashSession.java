/*
 * Gives a tracker a rate-limited path to its CrashCallback. CrashManager calls onCrash, which
 * forwards to the callback unless the last forwarded crash lies within the interval.
 */
package crashcore;

import crash.CrashCallback;

/**
 * A tracker's hold on crashes: hands each one to its callback, unless it comes sooner than the
 * interval after the previous one.
 */
public class CrashSession {
    private final long interval;
    private final CrashCallback callback;
    private long lastCrashTime;

    public CrashSession(long interval, CrashCallback callback) {
        this.interval = interval;
        this.callback = callback;
    }

    public CrashCallback getCallback() {
        return callback;
    }

    /** Returns true when the callback took care of the crash. */
    public boolean onCrash(Thread thread, Throwable throwable, long time) {
        // Example: with an interval of 5000, crashes at 1000 and 4000 are 3000 apart, so the
        // second returns false and lastCrashTime stays 1000. A stored 0 means no crash has been
        // forwarded yet.
        if (lastCrashTime != 0 && time - lastCrashTime < interval) {
            return false;
        }
        // The time is stored before the callback runs, so a callback that returns false or throws
        // still starts the interval.
        lastCrashTime = time;
        return callback.onException(thread, throwable);
    }
}
