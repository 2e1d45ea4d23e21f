/*
 * Gives static tables of identifier keys by type and their lifetimes, plus a status check derived
 * from whether a type has any keys.
 */
package app.ids.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Which identifier keys each ids type covers, how long a fetched value stays valid, and whether a
 * type can be served at all (10000 = normal state).
 */
public class IdsConfig {
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_APP = 2;

    public static final int STATUS_OK = 10000;
    public static final int STATUS_UNKNOWN_TYPE = 10001;

    public static int checkStatus(int idsType) {
        // Types 1 and 2 give 10000; any other type, such as 0, has no keys and gives 10001.
        return getKeys(idsType).isEmpty() ? STATUS_UNKNOWN_TYPE : STATUS_OK;
    }

    /**
     * Each call returns a new fixed-size list, so adding to it throws.
     */
    public static List<String> getKeys(int idsType) {
        switch (idsType) {
            case TYPE_DEVICE:
                return Arrays.asList("GUID", "DUID");
            case TYPE_APP:
                return Arrays.asList("OUID", "OUID_STATUS", "AUID");
            default:
                return Collections.emptyList();
        }
    }

    /** The app-scoped OUID is refreshed daily; device ids hold for a week. */
    public static long getExpireDuration(String field) {
        // Matches by prefix, so OUID_STATUS also lasts 86,400,000 ms, while GUID, DUID, AUID and
        // null get 604,800,000 ms.
        return field != null && field.startsWith("OUID") ? 24 * 3600 * 1000L : 7 * 24 * 3600 * 1000L;
    }
}
