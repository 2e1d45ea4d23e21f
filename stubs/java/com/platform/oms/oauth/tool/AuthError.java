package com.platform.oms.oauth.tool;

/**
 * Stand-in for the error list of the maker's OAuth service SDK (OMS), not to be had here.
 */
public enum AuthError {
    ERROR_AUTH_REFUSEE("3101", "authorization refused"),
    ERROR_GET_USER_AUTH_INFO("3102", "authorization info not available");

    private final String errorCode;
    private final String errorMessage;

    AuthError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
