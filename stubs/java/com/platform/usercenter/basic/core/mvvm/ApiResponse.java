package com.platform.usercenter.basic.core.mvvm;

import java.io.IOException;

import retrofit2.Response;

/**
 * Stand-in for the HTTP result of the account SDK's MVVM core library (the maker's account SDK, not
 * to be had here): the HTTP code and the body, or the error message of a failed call.
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        errorMessage = String.valueOf(error.getMessage());
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    // falls back to the HTTP message
                }
            }
            if (message == null || message.trim().isEmpty()) {
                message = response.message();
            }
            body = null;
            errorMessage = message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
