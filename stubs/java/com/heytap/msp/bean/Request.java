package com.heytap.msp.bean;

/**
 * Stand-in for a request of the maker's service platform (MSP) SDK, not to be had here, as the SDK
 * hands it to the operation that serves it.
 */
public class Request {
    private final BizRequest bizRequest;

    public Request(Object originalRequest) {
        this.bizRequest = new BizRequest(originalRequest);
    }

    public BizRequest getBizRequest() {
        return bizRequest;
    }
}
