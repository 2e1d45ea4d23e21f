/*
 * Status codes from -2 to 10: BEFORE and DRAFT are negative, the OLC_CURRENT_STATUS group holds 0
 * to 6, and the CLIENT and ALL_SUBMITTED codes hold 7 to 10.
 */
package com.heytap.ocsp.client.olc;

public enum OlcStatus {
    BEFORE(-2),
    DRAFT(-1),
    OLC_CURRENT_STATUS_UPLOADING(0),
    OLC_CURRENT_STATUS_ERROR(1),
    OLC_CURRENT_STATUS_WAIT_WIFI(2),
    OLC_CURRENT_STATUS_WAITING(3),
    OLC_CURRENT_STATUS_CANCELED(4),
    OLC_CURRENT_STATUS_PACKING(5),
    OLC_CURRENT_STATUS_SUBMITTED(6),
    CLIENT_UPLOADING(7),
    CLIENT_FAIL(8),
    ALL_SUBMITTED(9),
    CLIENT_OLC_MISS(10);

    public final int value;

    OlcStatus(int value) {
        this.value = value;
    }
}
