/*
 * Red dot kinds; the only one, active, carries code 1.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 红点类型。
 */
public enum RedDotType {
    TYPE_ACTIVE(1);

    public final int value;

    RedDotType(int value) {
        this.value = value;
    }
}
