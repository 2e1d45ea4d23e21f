package com.heytap.msp.bean;

/**
 * Stand-in for the raw answer of an operation of the maker's service platform (MSP) SDK, not to be
 * had here: a code (0 = success), a message and the result as JSON.
 */
public class Response {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
