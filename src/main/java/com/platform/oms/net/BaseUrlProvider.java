/*
 * All three environment getters return Constants.getBaseUrl(), read anew on every call, so each
 * follows a later environment change without caching.
 */
package com.platform.oms.net;

import com.heytap.ocsp.client.constants.Constants;

/**
 * Authorization server addresses for the account SDK environments. The app's server environment
 * (Constants, chosen in EnvironmentActivity) decides the host for all of them, so the OAuth calls
 * go to the same server as the rest of the app.
 */
class BaseUrlProvider {

    static String getRelease() {
        return Constants.getBaseUrl();
    }

    static String getTest1() {
        return Constants.getBaseUrl();
    }

    static String getTest3() {
        return Constants.getBaseUrl();
    }
}
