package com.platform.oms.bean;

import java.io.Serializable;

/**
 * Stand-in for the authorization page request of the maker's OAuth service SDK (OMS), not to be had
 * here; only its answer is used: the session and pages that continue the flow.
 */
public class OMSAuthUrlRequest {
    public static class PreLoadUrlResponse implements Serializable {
        public String decisionUri;
        public String protocolUrl;
        public String processSessionId;
    }
}
