/*
 * Four fixed stages, each with a display name and an int that runs from 1 to 4 in declaration
 * order, e.g. RC gives "Rc" and 3.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * The release stages of an app build; value is what subscriptions send for it.
 */
public enum ArtifactVersion {
    ALPHA("Alpha", 1),
    BETA("Beta", 2),
    RC("Rc", 3),
    RLS("Rls", 4);

    private final String version;
    private final int value;

    ArtifactVersion(String version, int value) {
        this.version = version;
        this.value = value;
    }

    public String getVersion() {
        return version;
    }

    public int getValue() {
        return value;
    }
}
