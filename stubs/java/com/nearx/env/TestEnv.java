package com.nearx.env;

/**
 * Stand-in for the cloud-config SDK's test environment (the maker's, not to be had here): the test
 * config host is the local backend replacement (port from the setting ocsp.server.port, as the
 * app's Constants reads it), and the test signature key is the setting ocsp.cloudconfig.key
 * (the hex public key the local server signs with; empty while unset, so nothing verifies).
 */
public class TestEnv {
    public static String cloudConfigUrl() {
        return "http://127.0.0.1:" + Integer.getInteger("ocsp.server.port", 8080) + "/cloudconfig/";
    }

    public static String cloudConfigSignatureKey() {
        return System.getProperty("ocsp.cloudconfig.key", "");
    }
}
