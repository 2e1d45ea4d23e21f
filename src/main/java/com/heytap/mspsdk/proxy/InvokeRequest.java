/*
 * Wraps one proxied call (target object, method, arguments) together with the SDK context and an
 * event recorder, and manages a metadata Bundle kept inside the target client's own data Bundle.
 * prepareCommonBundle attaches a common bundle holding the SDK version, the calling package, the
 * kit name and an empty timing bundle. recordTime then writes wall-clock timestamps into that
 * timing bundle under step names. getClientBundle finds the data Bundle by checking which of three
 * bridge client types the target is, so every other method depends on the target being one of
 * those types.
 */
package com.heytap.mspsdk.proxy;

import android.os.Bundle;

import com.heytap.mspsdk.core.SdkContext;
import com.heytap.mspsdk.core.SdkCore;
import com.heytap.mspsdk.event.EventRecorder;
import com.heytap.mspsdk.log.MspLog;
import com.opos.process.bridge.client.BaseActivityClient;
import com.opos.process.bridge.client.BaseProviderClient;
import com.opos.process.bridge.client.BaseServiceClient;

import java.lang.reflect.Method;

public class InvokeRequest {
    public final Object target;
    public final Method method;
    public final Object[] args;
    public final SdkContext context;
    public final EventRecorder recorder;

    public InvokeRequest(Object target, Method method, Object[] args, SdkContext context, EventRecorder recorder) {
        this.target = target;
        this.method = method;
        this.args = args;
        this.context = context;
        this.recorder = recorder;
    }

    /**
     * Each call creates a new, empty timing bundle, so rebuilding the common bundle discards any
     * timestamps recorded before.
     */
    private Bundle buildCommonBundle(String kitName) {
        Bundle commonBundle = new Bundle();
        commonBundle.putInt("msp_sdk_version_code", 2000020);
        commonBundle.putString("msp_sdk_verison_name", "2.0.0.20");
        commonBundle.putString("msp_sdk_calling_pkg", SdkCore.getInstance().getContext().getPackageName());
        commonBundle.putString("msp_sdk_kit_name", kitName);
        commonBundle.putBundle("msp_sdk_ipc_time_recorder_bundle", new Bundle());
        return commonBundle;
    }

    /**
     * Walks from the client bundle to the common bundle to the timing bundle, so
     * prepareCommonBundle must have stored the common bundle first.
     */
    private Bundle getTimeRecorderBundle() {
        Bundle clientBundle = getClientBundle();
        Bundle commonBundle = clientBundle.getBundle("msp_sdk_common_bundle");
        Bundle result = commonBundle.getBundle("msp_sdk_ipc_time_recorder_bundle");
        if (result == null) {
            MspLog.e("InvokeRequest", "timeRecorderBundle is null");
        }
        return result;
    }

    /**
     * The kit name is read from the top-level client bundle and copied into the common bundle;
     * calling this again replaces the common bundle and its recorded times.
     */
    public void prepareCommonBundle() {
        Bundle clientBundle = getClientBundle();
        String kitName = clientBundle.getString("msp_sdk_kit_name");
        clientBundle.putBundle("msp_sdk_common_bundle", buildCommonBundle(kitName));
    }

    /**
     * Checks for a provider client, then a service client, then an activity client; any other
     * target yields null.
     */
    public Bundle getClientBundle() {
        Bundle data = null;
        if (target instanceof BaseProviderClient) {
            data = ((BaseProviderClient) target).getData();
        } else if (target instanceof BaseServiceClient) {
            data = ((BaseServiceClient) target).getData();
        } else if (target instanceof BaseActivityClient) {
            data = ((BaseActivityClient) target).getData();
        }
        return data;
    }

    /**
     * Timestamps are epoch milliseconds keyed by step name, so recording the same name twice keeps
     * only the later value.
     */
    public void recordTime(String methodName) {
        Bundle timeRecorderBundle = getTimeRecorderBundle();
        if (timeRecorderBundle != null) {
            timeRecorderBundle.putLong(methodName, System.currentTimeMillis());
        } else {
            MspLog.e("InvokeRequest", "timeRecorderBundle is null");
        }
    }
}
