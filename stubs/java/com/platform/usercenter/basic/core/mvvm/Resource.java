package com.platform.usercenter.basic.core.mvvm;

import java.util.Objects;

/**
 * Stand-in for the loading state of the account SDK's MVVM core library (the maker's account SDK, not to be had here): status, data and, on error, a code and message.
 */
public class Resource<T> {
    public enum Status {
        SUCCESS, ERROR, LOADING
    }

    public final Status status;
    public final T data;
    public final int code;
    public final String message;

    private Resource(Status status, T data, int code, String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String message, T data) {
        return new Resource<>(Status.ERROR, data, code, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public static boolean isSuccessed(Status status) {
        return status == Status.SUCCESS;
    }

    public static boolean isError(Status status) {
        return status == Status.ERROR;
    }

    public static boolean isLoading(Status status) {
        return status == Status.LOADING;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Resource)) {
            return false;
        }
        Resource<?> r = (Resource<?>) o;
        return status == r.status && code == r.code && Objects.equals(data, r.data) && Objects.equals(message, r.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, data, code, message);
    }
}
