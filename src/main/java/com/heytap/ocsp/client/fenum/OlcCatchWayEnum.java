/*
 * Ways a log capture was started, coded 1 to 3 in value.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 日志抓取方式：用户操作、系统发起、第三方跳转。
 */
public enum OlcCatchWayEnum {
    CATCH_BY_USER(1),
    CATCH_BY_SYSTEM(2),
    CATCH_BY_OTHER(3);

    public final int value;

    OlcCatchWayEnum(int value) {
        this.value = value;
    }
}
