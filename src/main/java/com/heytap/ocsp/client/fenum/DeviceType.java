/*
 * Device kinds with int codes: phone is 0 and tablet is 1.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 设备类型。
 */
public enum DeviceType {
    PHONE(0),
    TABLET(1);

    public final int value;

    DeviceType(int value) {
        this.value = value;
    }
}
