package com.oplus.nearx.cloudconfig;

/**
 * Stand-in for the cloud-config SDK's controller (the maker's cloud-config SDK, not to be had
 * here): only whether it runs against the test environment, which picks the signature key.
 */
public class CloudConfigCtrl {
    private final boolean debug;

    public CloudConfigCtrl(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
