package com.platform.oms.bean.request;

/**
 * Stand-in for the request of the maker's OAuth service SDK (OMS), not to be had here, for what an
 * app asks to be allowed.
 */
public class OMSUserAuthInfoRequest {
    public String appId;
    public String scope;
    public boolean isFromSdk;

    @Override
    public String toString() {
        return "OMSUserAuthInfoRequest{appId=" + appId + ", scope=" + scope + ", isFromSdk=" + isFromSdk + "}";
    }
}
