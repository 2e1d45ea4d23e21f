/*
 * Logcat's six priorities in increasing severity, each with the single letter logcat prints for
 * it.
 */
package com.heytap.ocsp.logcat;

/**
 * Priority of a log line, with the letter logcat prints for it.
 */
public enum LogLevel {
    /**
     * Declaration order is the severity order that LogCatFilter compares by ordinal, so new levels
     * must be inserted in their rank.
     */
    VERBOSE("V"), DEBUG("D"), INFO("I"), WARN("W"), ERROR("E"), ASSERT("A");

    private final String letter;

    LogLevel(String letter) {
        this.letter = letter;
    }

    public String getPriorityLetter() {
        return letter;
    }

    /**
     * The level for a letter ("D", "E" ...); null for any other text, the empty text included.
     */
    public static LogLevel getByLetterString(String letter) {
        // Linear search by exact, case-sensitive letter; a null argument matches no level and also
        // gives null.
        for (LogLevel level : values()) {
            if (level.letter.equals(letter)) {
                return level;
            }
        }
        return null;
    }
}
