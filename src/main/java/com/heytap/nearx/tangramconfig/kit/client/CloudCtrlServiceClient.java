/*
 * Implements the config operations by forwarding each one through BaseServiceClient's call to the
 * CloudCtrlServiceModule target. The action set in the constructor and the class from
 * getTargetClass identify the service to reach. Each operation runs checkMainThread first, then
 * passes a numeric operation code, the parameter and the callback.
 */
package com.heytap.nearx.tangramconfig.kit.client;

import android.content.Context;
import android.os.Bundle;

import com.heytap.msp.IMspCallback;
import com.opos.process.bridge.client.BaseServiceClient;
import com.opos.process.bridge.provider.BridgeDispatchException;
import com.opos.process.bridge.provider.BridgeExecuteException;

public final class CloudCtrlServiceClient extends BaseServiceClient implements CloudCtrlApi {


    public CloudCtrlServiceClient(Context context, Bundle bundle) {
        super(context, null, bundle);
        // Replaces the defaults with this single intent action; it is assigned after the
        // superclass constructor, which receives null as its second argument.
        defaultActions = new String[]{"com.heytap.htms.action.CLOUD_CTRL_SERVICE"};
    }

    @Override
    protected String getTargetClass() {
        return "com.heytap.msp.cloudctrl.ipc.CloudCtrlService";
    }

    @Override
    public final void reportConfig(String param, IMspCallback proxyCallback) throws BridgeDispatchException, BridgeExecuteException {
        checkMainThread();
        // The codes are 2 for report, 4 for sync and 1 for fetch. Only report also sends the
        // caller's package name, placed between the parameter and the callback.
        call(mContext, "com.heytap.msp.cloudctrl.ipc.CloudCtrlServiceModule", this.mTargetIdentify, 2, param, mContext.getPackageName(), proxyCallback);
    }

    @Override
    public final void syncConfig(String param, IMspCallback proxyCallback) throws BridgeDispatchException, BridgeExecuteException {
        checkMainThread();
        call(mContext, "com.heytap.msp.cloudctrl.ipc.CloudCtrlServiceModule", this.mTargetIdentify, 4, param, proxyCallback);
    }

    @Override
    public final void fetchConfig(String param, IMspCallback proxyCallback) throws BridgeDispatchException, BridgeExecuteException {
        checkMainThread();
        call(mContext, "com.heytap.msp.cloudctrl.ipc.CloudCtrlServiceModule", this.mTargetIdentify, 1, param, proxyCallback);
    }
}
