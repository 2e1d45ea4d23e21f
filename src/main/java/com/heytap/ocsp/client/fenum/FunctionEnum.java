/*
 * Community entry points, each carrying its lowercase string key in value.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 社区页功能入口，value 是服务端下发的入口键。
 */
public enum FunctionEnum {
    TASK("task"),
    ACADEMY("academy"),
    POINT("point"),
    ACTIVE("active");

    public final String value;

    FunctionEnum(String value) {
        this.value = value;
    }
}
