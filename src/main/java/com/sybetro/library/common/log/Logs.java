/*
 * Each constant holds an android.util.Log priority and writes through Log.println, so the level
 * chosen sets only the priority of the line. logf formats before logging, logException writes the
 * full stack trace, and logSplit cuts long text into pieces.
 */
package com.sybetro.library.common.log;

import android.util.Log;

/**
 * The library's log levels; each writes its messages under the "Slp" tag, or the tag given first.
 */
public enum Logs {
    ON(Log.VERBOSE), DEBUG(Log.DEBUG), INFOS(Log.INFO), WARNS(Log.WARN), ERROR(Log.ERROR);

    private final int priority;

    Logs(int priority) {
        this.priority = priority;
    }

    public void log(String msg) {
        Log.println(priority, "Slp", msg);
    }

    public void log(String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public void logf(String format, Object... args) {
        // A pattern that does not match its arguments throws IllegalFormatException here instead
        // of logging.
        log(String.format(format, args));
    }

    public void logException(Throwable throwable) {
        Log.println(priority, "Slp", Log.getStackTraceString(throwable));
    }

    /**
     * Logs under the tag (or "Slp" when null) the text cut into pieces of at most 3000 chars.
     */
    public void logSplit(String tag, String prefix, int depth, int offset, String msg) {
        // Example: prefix "A: " and a 7000-character msg give 7003 characters, logged with offset
        // 0 as pieces of 3000, 3000 and 1003. An offset at or past the length logs nothing.
        String text = (prefix == null ? "" : prefix) + msg;
        for (int i = offset; i < text.length(); i += 3000) {
            log(tag == null ? "Slp" : tag, text.substring(i, Math.min(text.length(), i + 3000)));
        }
    }
}
