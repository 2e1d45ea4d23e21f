package com.heytap.nearx.track;

/**
 * Stand-in for the track SDK 2.0's setup state (the maker's event tracking SDK, not to be had
 * here). Nothing in the app sets it up, so it stays uninitialised.
 */
public class NearxTrackHelper {
    public static boolean hasInit;
}
