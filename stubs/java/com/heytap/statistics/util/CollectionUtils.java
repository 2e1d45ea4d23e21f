package com.heytap.statistics.util;

import java.util.Collection;

/**
 * Stand-in for the statistics SDK's collection helper (the maker's statistics SDK, not to be had here).
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
