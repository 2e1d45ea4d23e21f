/*
 * Callback reporting the single boolean outcome of a check.
 */
package com.heytap.ocsp.client.utils.callack;

public interface CommonCallBack {
    void onCallBack(boolean isCheckSuccess);
}
