/*
 * Every level method maps to one LogLevel and its matching android.util.Log priority, then goes
 * through write, which filters, prints and then notifies the listener. info and log are the same
 * call.
 */
package query

import android.util.Log
import com.heytap.common.LogLevel

/**
 * Writes messages at or above its level to the Android log under its tag, and hands each written
 * message to the log listener when one is set.
 */
class Logger(private val logLevel: LogLevel, private val defaultTag: String) {

    interface LogListener {
        fun onLog(level: LogLevel, tag: String, msg: String)
    }

    private var logListener: LogListener? = null

    fun setLogListener(listener: LogListener) {
        logListener = listener
    }

    fun verbose(tag: String, msg: String) = write(LogLevel.LEVEL_VERBOSE, Log.VERBOSE, tag, msg)

    fun debug(tag: String, msg: String) = write(LogLevel.LEVEL_DEBUG, Log.DEBUG, tag, msg)

    fun info(tag: String, msg: String) = write(LogLevel.LEVEL_INFO, Log.INFO, tag, msg)

    fun log(tag: String, msg: String) = write(LogLevel.LEVEL_INFO, Log.INFO, tag, msg)

    fun warn(tag: String, msg: String) = write(LogLevel.LEVEL_WARNING, Log.WARN, tag, msg)

    fun error(tag: String, msg: String) = write(LogLevel.LEVEL_ERROR, Log.ERROR, tag, msg)

    private fun write(level: LogLevel, priority: Int, tag: String, msg: String) {
        // Levels compare by enum declaration order, so a level declared before the logger's own is
        // dropped for logcat and listener alike.
        if (level.ordinal < logLevel.ordinal) return
        // The logcat tag is always defaultTag, so tag "Net" with msg "ok" prints "Net: ok".
        Log.println(priority, defaultTag, "$tag: $msg")
        logListener?.onLog(level, tag, msg)
    }
}
