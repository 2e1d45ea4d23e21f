package com.heytap.usercenter.accountsdk.utils;

/**
 * Stand-in for the account SDK's result messages (the maker's account SDK, not to be had here).
 */
public class StatusCodeUtil {
    public static final String CODE_NOT_LOGIN = "3040";
    public static final String CODE_NETWORK_ERROR = "2000";

    public static String matchResultMsg(String code) {
        if (CODE_NETWORK_ERROR.equals(code)) {
            return "network error";
        }
        if (CODE_NOT_LOGIN.equals(code)) {
            return "no account signed in";
        }
        return "error " + code;
    }
}
