package com.heytap.ocsp.client.olc;

import android.text.TextUtils;

import app.ids.a_2;

import com.heytap.ocsp.client.OCSPApplication;

import app.network.callback.StringCallback;

public class OpenIdHelper
{
    public static String guid;
    public static String duid;
    public static String oaid;

    public static void initOpenId(StringCallback<String> callback) {
        OlcLogger.logOlc("Olc_OPENID0 init before,GUID" + (TextUtils.isEmpty(guid) ? " is null" : " is not null") + ",DUID" + (TextUtils.isEmpty(duid) ? " is null" : " is not null"));
        // When both ids are already set, this returns at once without calling the callback.
        if (!TextUtils.isEmpty(guid) && ! TextUtils.isEmpty(duid)) {
            return;
        }
        // The fetch runs on a new thread, so the callback, when called, gets duid on that thread.
        // If the a_2.h() check fails it is never called.
        new Thread(() -> {
            fetchOpenId(callback);
        }).start();
    }

    private static void fetchOpenId(StringCallback callback) {
        a_2.g(OCSPApplication.getInstance());
        if (a_2.h()) {
            bc.a_2 idInfo = a_2.f(OCSPApplication.getInstance(), bc.a_2.h | bc.a_2.f);
            guid = idInfo.b();
            duid = idInfo.a();
            OlcLogger.logOlc("Olc_OPENID0 init after,GUID" + (TextUtils.isEmpty(guid) ? " is null" : " is not null") + ",DUID" + (TextUtils.isEmpty(duid) ? " is null" : " is not null"));
            if (callback != null) {
                callback.onResult(duid);
            }
        } else {
            OlcLogger.logOlc("Olc_OPENID0 StdIDSDK is not supported");
        }
    }
}
