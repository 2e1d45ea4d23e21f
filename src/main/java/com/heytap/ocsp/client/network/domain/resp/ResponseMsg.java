/*
 * Generic envelope pairing a Status, made of an int code and a description, with a payload of type
 * T and a long total count.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class ResponseMsg<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private Status status;
    /**
     * T is unbounded, so serializing the envelope succeeds only when the runtime payload is itself
     * Serializable; otherwise Java serialization throws NotSerializableException.
     */
    private T data;
    private long total;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Static nested so a Status can be built and read on its own; code defaults to 0 and
     * description to null when unset.
     */
    public static class Status implements Serializable {
        private static final long serialVersionUID = 1L;

        private int code;
        private String description;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
