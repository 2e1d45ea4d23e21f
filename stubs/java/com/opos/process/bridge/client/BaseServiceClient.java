package com.opos.process.bridge.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;

import com.opos.process.bridge.provider.BridgeDispatchException;
import com.opos.process.bridge.provider.BridgeExecuteException;

import java.util.List;

/**
 * Stand-in for the process bridge's service client (the maker's IPC library, not to be had here).
 * A call looks for an app whose service answers one of defaultActions: without one the call fails
 * to dispatch; with one, this stand-in cannot speak the bridge's protocol to it, so the call fails
 * to execute.
 */
public abstract class BaseServiceClient {
    protected final Context mContext;
    protected final String mTargetIdentify;
    protected String[] defaultActions;
    private final Bundle data;

    public BaseServiceClient(Context context, String targetIdentify, Bundle data) {
        this.mContext = context;
        this.mTargetIdentify = targetIdentify;
        this.data = data == null ? new Bundle() : data;
    }

    protected abstract String getTargetClass();

    public Bundle getData() {
        return data;
    }

    protected void checkMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("bridge calls must not run on the main thread");
        }
    }

    protected Bundle call(Context context, String module, String targetIdentify, int methodId, Object... args)
            throws BridgeDispatchException, BridgeExecuteException {
        if (defaultActions != null) {
            for (String action : defaultActions) {
                List<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent(action), 0);
                if (services != null && !services.isEmpty()) {
                    throw new BridgeExecuteException(module + "#" + methodId + " is not supported by "
                            + services.get(0).serviceInfo.packageName, BridgeExecuteException.CODE_NOT_SUPPORTED);
                }
            }
        }
        throw new BridgeDispatchException("no app serves " + getTargetClass());
    }
}
