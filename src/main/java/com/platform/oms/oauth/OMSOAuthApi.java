/*
 * Connects the OAuth view model and logic to a caller's WeakHandler. sendAuthRequest wraps the
 * handler in a Messenger and starts askAuth. It then observes the LiveData without a lifecycle
 * owner and turns a settled answer into a success or failure message tagged with the request. auth
 * passes the request and handler unchanged to AuthLogic.
 */
package com.platform.oms.oauth;

import android.content.Context;
import android.os.Messenger;

import androidx.lifecycle.LiveData;

import com.platform.oms.bean.OMSAuthUrlRequest;
import com.platform.oms.bean.OMSOAuthRequest;
import com.platform.oms.bean.OMSOAuthResponse;
import com.platform.oms.bean.OMSOAuthResult;
import com.platform.oms.bean.request.OMSUserAuthRequest;
import com.platform.oms.mvvm.logic.AuthLogic;
import com.platform.oms.mvvm.viewmodel.AuthViewModel;
import com.platform.oms.oauth.tool.AuthError;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.tools.handler.WeakHandler;

/**
 * Stand-in for the entry of the maker's OAuth service SDK (OMS), not to be had here. sendAuthRequest
 * asks the server to authorize (the answer is the session and pages to continue with, sent as a
 * {@link OMSAuthUrlRequest.PreLoadUrlResponse}); auth sends the user's decision through the tree's
 * AuthLogic. Each answer reaches the handler as an {@link OMSOAuthResponse} message.
 */
public class OMSOAuthApi {

    public static <T> void auth(OMSUserAuthRequest request, WeakHandler<T> handler) {
        new AuthLogic().auth(request, handler);
    }

    public static <T> void sendAuthRequest(Context context, OMSOAuthRequest request, WeakHandler<T> handler) {
        // OMSOAuthResponse delivers both kinds of callback through this Messenger.
        Messenger messenger = new Messenger(handler);
        // The tag is read once, so each callback names the request it answers.
        String requestTag = request.requestTag;
        LiveData<Resource<OMSOAuthResult>> liveData = new AuthViewModel().askAuth(request);
        // The loading state matches neither branch and sends nothing; only a settled success or
        // error produces a message.
        liveData.observeForever(res -> {
            if (Resource.isSuccessed(res.status) && res.data != null) {
                OMSAuthUrlRequest.PreLoadUrlResponse result = new OMSAuthUrlRequest.PreLoadUrlResponse();
                result.decisionUri = res.data.decisionUri;
                result.protocolUrl = res.data.protocolUrl;
                result.processSessionId = res.data.processSessionId;
                OMSOAuthResponse.sendAuthSuccessCallback(result, requestTag, messenger);
            } else if (Resource.isSuccessed(res.status) || Resource.isError(res.status)) {
                // Example: an error with code 0 and a null message, which toResource gives for a
                // null answer, is reported with the code and message of
                // AuthError.ERROR_AUTH_REFUSEE.
                String code = res.code != 0 ? String.valueOf(res.code) : AuthError.ERROR_AUTH_REFUSEE.getErrorCode();
                String message = res.message != null ? res.message : AuthError.ERROR_AUTH_REFUSEE.getErrorMessage();
                OMSOAuthResponse.sendAuthFailCallback(code, message, requestTag, messenger);
            }
        });
    }
}
