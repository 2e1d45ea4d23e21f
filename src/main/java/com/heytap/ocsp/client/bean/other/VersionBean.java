/*
 * A Serializable wrapper around one list of user id Strings. The list is stored and returned by
 * reference and stays null until setUserIdVersion is called.
 */
package com.heytap.ocsp.client.bean.other;

import java.io.Serializable;
import java.util.List;

/**
 * The user ids that have agreed to the current user agreement version.
 */
public class VersionBean implements Serializable {

    private List<String> userIdVersion;

    public List<String> getUserIdVersion() {
        return userIdVersion;
    }

    public void setUserIdVersion(List<String> userIdVersion) {
        this.userIdVersion = userIdVersion;
    }
}
