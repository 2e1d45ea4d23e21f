package com.platform.usercenter.basic.core.mvvm;

/**
 * Stand-in for the call result of the account SDK's MVVM core library (the maker's account SDK, not to be had here): data on success, or a code, a message and an error.
 */
public class CoreResponse<T> {
    public int code;
    public String message;
    private T data;
    private ErrorResp error;

    public static class ErrorResp {
        public int code;
        public String message;

        public ErrorResp(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static <T> CoreResponse<T> success(T data) {
        CoreResponse<T> response = new CoreResponse<>();
        response.data = data;
        return response;
    }

    public static <T> CoreResponse<T> error(int code, String message, T data) {
        CoreResponse<T> response = new CoreResponse<>();
        response.code = code;
        response.message = message;
        response.data = data;
        response.error = new ErrorResp(code, message);
        return response;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public ErrorResp getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
