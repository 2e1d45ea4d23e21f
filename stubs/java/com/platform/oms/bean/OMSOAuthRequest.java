package com.platform.oms.bean;

/**
 * Stand-in for the authorization request of the maker's OAuth service SDK (OMS), not to be had here:
 * the query fields of the authorize call.
 */
public class OMSOAuthRequest {
    public String appId;
    public String appType;
    public String appPackage;
    public String packageSign;
    public String authenticationToken;
    public String scope;
    public String prompt;
    public String display;
    public String responseType;
    public String requestTag;
    public String showProtocol;
    public String appTrusted;

    @Override
    public String toString() {
        return "OMSOAuthRequest{appId=" + appId + ", appPackage=" + appPackage + ", scope=" + scope
                + ", responseType=" + responseType + ", requestTag=" + requestTag + "}";
    }
}
