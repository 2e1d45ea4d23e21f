/*
 * Ways to sign in, with no code attached; compare the constants directly.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 登录方式。
 */
public enum LoginWayEnum {
    PHONE,
    PHONE_VERIFY_CODE,
    OPPO_ACCOUNT
}
