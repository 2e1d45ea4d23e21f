/*
 * Caches GUID and DUID in static fields, fetching them from StdIDSDK on a background thread and
 * handing the DUID to an optional callback.
 */
package com.heytap.ocsp.client.olc;

import android.text.TextUtils;

import app.ids.IdInfo;
import app.ids.StdIDSDK;

import com.heytap.ocsp.client.OCSPApplication;

import app.network.callback.StringCallback;

public class OpenIdHelper
{
    public static String guid;
    public static String duid;
    public static String oaid;

    public static void initOpenId(StringCallback<String> callback) {
        OlcLogger.logOlc("Olc_OPENID0 init before,GUID" + (TextUtils.isEmpty(guid) ? " is null" : " is not null") + ",DUID" + (TextUtils.isEmpty(duid) ? " is null" : " is not null"));
        // When both ids are already cached the method returns at once and the callback is not
        // called, so callers should read duid directly in that case.
        if (!TextUtils.isEmpty(guid) && ! TextUtils.isEmpty(duid)) {
            return;
        }
        // The fetch runs on a new thread, so the callback, when called, gets duid on that thread.
        // If the StdIDSDK.isSupported() check fails it is never called.
        new Thread(() -> {
            fetchOpenId(callback);
        }).start();
    }

    private static void fetchOpenId(StringCallback callback) {
        StdIDSDK.init(OCSPApplication.getInstance());
        if (StdIDSDK.isSupported()) {
            // Both ids are requested in one call by combining their flags; the callback receives
            // only duid, not guid.
            IdInfo idInfo = StdIDSDK.getIds(OCSPApplication.getInstance(), IdInfo.FLAG_GUID | IdInfo.FLAG_DUID);
            guid = idInfo.getGuid();
            duid = idInfo.getDuid();
            OlcLogger.logOlc("Olc_OPENID0 init after,GUID" + (TextUtils.isEmpty(guid) ? " is null" : " is not null") + ",DUID" + (TextUtils.isEmpty(duid) ? " is null" : " is not null"));
            if (callback != null) {
                callback.onResult(duid);
            }
        } else {
            OlcLogger.logOlc("Olc_OPENID0 StdIDSDK is not supported");
        }
    }
}
