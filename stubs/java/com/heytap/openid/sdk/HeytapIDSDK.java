package com.heytap.openid.sdk;

import android.content.Context;

import app.ids.IdHelper;
import app.ids.StdIDSDK;
import app.ids.core.IdsConfig;

/**
 * Stand-in for the OpenID SDK's per-id entry (the maker's OpenID SDK, not to be had here): the same
 * identifiers as StdIDSDK, one at a time.
 */
public class HeytapIDSDK {
    public static boolean hasInit;

    public static void init(Context context) {
        StdIDSDK.init(context);
        hasInit = true;
    }

    public static String getDUID(Context context) {
        return IdHelper.getValue(IdsConfig.TYPE_DEVICE, "DUID");
    }

    public static String getGUID(Context context) {
        return IdHelper.getValue(IdsConfig.TYPE_DEVICE, "GUID");
    }

    public static String getOUID(Context context) {
        return IdHelper.getValue(IdsConfig.TYPE_APP, "OUID");
    }
}
