/*
 * Returns a device identifier from the ID SDK, initializing the SDK first if needed. It tries
 * DUID, then OUID, then GUID, each only when the previous one came back empty, so the result may
 * still be empty.
 */
package com.heytap.ocsp.client.utils;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.openid.sdk.HeytapIDSDK;

public class OpenIdUtil {

    public static String getOpenId(Context context){
        //初始化SDK
        if (!HeytapIDSDK.hasInit) {
            HeytapIDSDK.init(context);
        }
        //获取DUID标识符（Device Unique ID）
        String duid = HeytapIDSDK.getDUID(context);
        if (TextUtils.isEmpty(duid)) {
            //获取单个应用OUID标识符
            duid = HeytapIDSDK.getOUID(context);
        }

        if (TextUtils.isEmpty(duid)) {
            //获取GUID标识符
            duid = HeytapIDSDK.getGUID(context);
        }
        return duid;
    }
}
