/*
 * A snapshot that CrashManager builds at crash time. The trail is copied when the snapshot is
 * made, so later screen changes do not alter it, and the stack trace is rendered only on request.
 */
package crashinfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * One uncaught exception: the thread, the error and its stack trace, when it happened and the
 * screens the user went through before it.
 */
public class CrashInfo {
    private final String threadName;
    private final Throwable throwable;
    private final long time;
    private final List<String> activityTrail;

    public CrashInfo(Thread thread, Throwable throwable, long time, List<String> activityTrail) {
        // A null thread gives an empty name instead of failing.
        this.threadName = thread == null ? "" : thread.getName();
        this.throwable = throwable;
        this.time = time;
        // Copying makes a null trail throw NullPointerException; CrashManager always passes a
        // fresh list.
        this.activityTrail = new ArrayList<>(activityTrail);
    }

    public String getThreadName() {
        return threadName;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public long getTime() {
        return time;
    }

    public List<String> getActivityTrail() {
        return activityTrail;
    }

    public String getStackTrace() {
        // The trace is printed anew from the throwable on each call; a null throwable makes this
        // throw.
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
