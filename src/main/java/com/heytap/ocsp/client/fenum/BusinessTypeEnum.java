/*
 * Business lines, each carrying the int code 1, 2 or 3 in type.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 业务线：网络（手机）、耳机、手表。
 */
public enum BusinessTypeEnum {
    NET(1),
    EAR(2),
    WATCH(3);

    public final int type;

    BusinessTypeEnum(int type) {
        this.type = type;
    }
}
