/*
 * Generic pair of a time string and a payload of type T, so one class can carry records whose data
 * shapes differ.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * Log record an app hands back as JSON.
 */
public class AppLogBean<T> {

    private String time;
    private T data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
