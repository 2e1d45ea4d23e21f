/*
 * Static entry points that forward push calls to the PushManager singleton, plus area setup
 * through RegionManager. The class keeps no state of its own; each method delegates straight away.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;
import com.heytap.nearx.tangramconfig.api.AreaCode;

import org.json.JSONObject;

import pushcore.PushManager;
import pushregion.RegionManager;

public class PushFacade {
    public static void setAppNotificationCallBack(ISetAppNotificationCallBackService callBack) {
        PushManager.getInstance().setAppNotificationCallBack(callBack);
    }

    public static void setPushEnabled(Context context, boolean enable) {
        PushManager.getInstance().setPushEnabled(context, enable);
    }

    /**
     * The area code is set before init, so initialization already sees the chosen region.
     */
    public static void initWithArea(Context context, AreaCode code) {
        RegionManager.getInstance().setAreaCode(code);
        RegionManager.getInstance().init(context);
    }

    /**
     * The context is not passed on; PushManager decides support by itself.
     */
    public static boolean isPushSupported(Context context) {
        return PushManager.getInstance().isPushSupported();
    }

    public static void register(Context context, String appId, String appKey, ICallBackResultService callBack) {
        // Registers with a null extra JSON object.
        registerWithExtra(context, appId, appKey, null, callBack);
    }

    public static void registerWithExtra(Context context, String appId, String appKey, JSONObject extra, ICallBackResultService callBack) {
        PushManager.getInstance().register(context, appId, appKey, extra, callBack);
    }

    public static void requestNotificationPermission() {
        PushManager.getInstance().requestNotificationPermission();
    }

    public static void unregister() {
        PushManager.getInstance().unregister();
    }
}
