package com.platform.usercenter.basic.core.mvvm;

/**
 * Stand-in for the call result with error data of the account SDK's MVVM core library (the maker's
 * account SDK, not to be had here): {@code {success, code, data}} or {@code {success, code,
 * error: {code, message, errorData}}}.
 */
public class CoreResponseAndError<T, E> {
    private boolean success;
    private int code;
    private T data;
    private ErrorResp<E> error;

    public static class ErrorResp<E> {
        public int code;
        public String message;
        public E errorData;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public ErrorResp<E> getError() {
        return error;
    }
}
