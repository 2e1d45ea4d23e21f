package com.heytap.msp.bean;

/**
 * Stand-in for the answer of the maker's service platform (MSP) SDK to its caller, not to be had
 * here: the code and message of the operation and its result object.
 */
public class BizResponse<T> {
    private final int code;
    private final String message;
    private final T response;

    public BizResponse(int code, String message, T response) {
        this.code = code;
        this.message = message;
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }
}
