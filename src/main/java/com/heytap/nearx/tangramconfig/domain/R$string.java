/*
 * Holds the integer resource identifier for the app_name string.
 */
package com.heytap.nearx.tangramconfig.domain;

public final class R$string {

    public static final int app_name = 2131821165;

    private R$string() {
    }
}
