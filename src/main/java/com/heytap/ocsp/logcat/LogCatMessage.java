/*
 * Immutable holder for one parsed line: level, process and thread IDs, timestamp, tag and message
 * body.
 */
package com.heytap.ocsp.logcat;

/**
 * One line of logcat output.
 */
public class LogCatMessage {

    private final LogLevel logLevel;
    private final String pid;
    private final String tid;
    private final String time;
    private final String tag;
    private final String message;

    public LogCatMessage(LogLevel logLevel, String pid, String tid, String time, String tag, String message) {
        this.logLevel = logLevel;
        this.pid = pid;
        this.tid = tid;
        this.time = time;
        this.tag = tag;
        this.message = message;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public String getPid() {
        return pid;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Rebuilds a threadtime-like line, printing "?" for a null level. For example, time "12-31
        // 23:59:59.999", pid 1234, tid 5678, DEBUG, tag "Tag" and message "hi" give "12-31
        // 23:59:59.999 1234-5678 D/Tag: hi".
        return time + " " + pid + "-" + tid + " " + (logLevel == null ? "?" : logLevel.getPriorityLetter()) + "/" + tag + ": " + message;
    }
}
