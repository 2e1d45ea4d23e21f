package com.heytap.common;

/**
 * Stand-in for the maker's common library log levels (not to be had here), lowest first.
 */
public enum LogLevel {
    LEVEL_VERBOSE, LEVEL_DEBUG, LEVEL_INFO, LEVEL_WARNING, LEVEL_ERROR, LEVEL_NONE
}
