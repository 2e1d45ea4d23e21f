/*
 * Maps the account's user type codes 1, 2 and 3 to the inner, cooperation and external constants,
 * and getValue returns the code.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 用户类型（账号信息中的 userType / type）。
 */
public enum UserType {
    USER_TYPE_INNER(1),
    USER_TYPE_COOPERATION(2),
    USER_TYPE_EXTERNAL(3);

    private final int value;

    UserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
