/*
 * Interceptor that, for service-client targets, runs the relative-start check before passing the
 * request down the chain, and resets the relative-start state when certain bridge failures occur.
 * Timing marks are recorded around each step through recordTime, and the check is bracketed by the
 * event recorder's begin and end. Every MspProxyException is rethrown after the optional reset.
 */
package com.heytap.mspsdk.proxy;

import com.heytap.mspsdk.core.RelativeStartManager;
import com.heytap.mspsdk.exception.MspProxyException;
import com.heytap.mspsdk.interceptor.Interceptor;
import com.heytap.mspsdk.interceptor.InterceptorChain;
import com.opos.process.bridge.client.BaseServiceClient;
import com.opos.process.bridge.provider.BridgeExecuteException;

public class RelativeStartInterceptor implements Interceptor<InvokeRequest, Object> {

    @Override
    public Object intercept(InterceptorChain<InvokeRequest, Object> chain) {
        InvokeRequest request = chain.request();
        request.recordTime("RelativeStart");
        // Only service clients go through relative start; provider and activity targets proceed
        // straight down the chain.
        if (request.target instanceof BaseServiceClient) {
            // Once the manager reports completion, later calls skip the check and its timing
            // marks.
            if (!RelativeStartManager.isCompleted()) {
                request.recorder.begin();
                request.recordTime("CheckRelativeStart");
                RelativeStartManager.check(request.context, request);
                request.recordTime("CheckRelativeEnd");
                request.recorder.end();
            }
        }
        try {
            request.recordTime("RelativeProceedStart");
            return chain.proceed(request);
        } catch (MspProxyException e) {
            // The reset applies only when a service-client call failed with a
            // BridgeExecuteException as the direct cause; any other failure leaves the state
            // untouched.
            if (request.target instanceof BaseServiceClient) {
                Throwable cause = e.getCause();
                if (cause instanceof BridgeExecuteException) {
                    final int code = ((BridgeExecuteException) cause).getCode();
                    // these bridge error codes reset the relative start state
                    if (code == 101005 || code == 101004) {
                        RelativeStartManager.reset();
                    }
                }
            }
            // Rethrown unchanged so callers see the original failure.
            throw e;
        }
    }

}
