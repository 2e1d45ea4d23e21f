package com.heytap.statistics.data;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the statistics SDK's data type lists (the maker's statistics SDK, not to be had
 * here). 1000 is the balance (reconciliation) upload.
 */
public class DataConstants {
    public static final List<Integer> ALL_DATA_TYPES = Arrays.asList(1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 17, 1000);
    public static final List<Integer> REAL_TIME_DATA_TYPES = Arrays.asList(11, 17);
}
