/*
 * Input kinds for account details, coded 0 to 2, where none is 0.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 账号信息的填写方式：不需要、文字、图片。
 */
public enum OlcAccountInputType {
    TYPE_NONE(0),
    TYPE_TEXT(1),
    TYPE_IMAGE(2);

    public final int value;

    OlcAccountInputType(int value) {
        this.value = value;
    }
}
