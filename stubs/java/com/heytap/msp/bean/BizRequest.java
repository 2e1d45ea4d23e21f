package com.heytap.msp.bean;

/**
 * Stand-in for the business part of a request of the maker's service platform (MSP) SDK, not to be
 * had here: the caller's own request object.
 */
public class BizRequest {
    private final Object originalRequest;

    public BizRequest(Object originalRequest) {
        this.originalRequest = originalRequest;
    }

    public Object getOriginalRequest() {
        return originalRequest;
    }
}
