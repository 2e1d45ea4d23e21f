/*
 * Sources of an account image, coded 0 to 2, where 0 means none.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 账号图片的来源：无、本地选择、已上传。
 */
public enum OlcAccountSourceType {
    TYPE_NONE(0),
    TYPE_LOCAL(1),
    TYPE_REMOTE(2);

    public final int value;

    OlcAccountSourceType(int value) {
        this.value = value;
    }
}
