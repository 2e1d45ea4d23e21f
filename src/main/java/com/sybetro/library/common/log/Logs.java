package com.sybetro.library.common.log;

import android.util.Log;

/**
 * The library's log levels; each writes its messages under the "Slp" tag, or the tag given first.
 */
public enum Logs {
    DEBUG(Log.DEBUG), INFOS(Log.INFO), WARNS(Log.WARN), ERROR(Log.ERROR);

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
}
