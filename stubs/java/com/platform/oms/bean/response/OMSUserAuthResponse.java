package com.platform.oms.bean.response;

/**
 * Stand-in for the decision answer of the maker's OAuth service SDK (OMS), not to be had here: a code,
 * or a token with its fields.
 */
public class OMSUserAuthResponse {
    public String code;
    public String redirect_uri;
    public String access_token;
    public long expires_in;
    public String id_token;
    public String token_type;
    public String scope;
    public String requestTag;

    @Override
    public String toString() {
        return "OMSUserAuthResponse{requestTag=" + requestTag + ", scope=" + scope + "}";
    }
}
