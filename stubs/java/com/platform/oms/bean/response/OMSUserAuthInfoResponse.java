package com.platform.oms.bean.response;

import java.io.Serializable;

/**
 * Stand-in for the answer of the maker's OAuth service SDK (OMS), not to be had here, telling what an
 * app asks to be allowed.
 */
public class OMSUserAuthInfoResponse implements Serializable {
    public String appName;
    public String scope;
    public String scopeDesc;
    public String userAuthTip;

    @Override
    public String toString() {
        return "OMSUserAuthInfoResponse{appName=" + appName + ", scope=" + scope + "}";
    }
}
