/*
 * Immutable filter over LogCatMessage. matches applies up to four tests in turn, and the first
 * test that fails rejects the line: minimum level, exact process ID, exact tag, then message
 * substring. name is carried only for getName.
 */
package com.heytap.ocsp.logcat;

/**
 * Which lines a capture keeps: an empty field matches everything, the level is a minimum.
 */
public class LogCatFilter {

    private final String name;
    private final String tag;
    private final String text;
    private final String pid;
    private final String appName;
    private final LogLevel logLevel;

    public LogCatFilter(String name, String tag, String text, String pid, String appName, LogLevel logLevel) {
        this.name = name;
        this.tag = tag;
        this.text = text;
        this.pid = pid;
        this.appName = appName;
        this.logLevel = logLevel;
    }

    public String getName() {
        return name;
    }

    public boolean matches(LogCatMessage message) {
        // The level test compares positions in LogLevel's declaration order. With a WARN filter,
        // DEBUG (ordinal 1) is below WARN (ordinal 3) and is dropped, while ERROR (4) is kept. A
        // null level on either the filter or the message lets the line through.
        if (logLevel != null && message.getLogLevel() != null && message.getLogLevel().ordinal() < logLevel.ordinal()) {
            return false;
        }
        // The process ID is compared as a string, so "0123" does not match "123".
        if (!isEmpty(pid) && !pid.equals(message.getPid())) {
            return false;
        }
        if (!isEmpty(tag) && !tag.equals(message.getTag())) {
            return false;
        }
        // The text test is a case-sensitive substring search in the message body only.
        return isEmpty(text) || message.getMessage().contains(text);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
