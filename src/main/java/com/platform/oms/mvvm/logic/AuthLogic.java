/*
 * Bridges authorization requests to callers that talk through a Messenger. Each method wraps the
 * caller's WeakHandler in a Messenger, asks the AuthViewModel for a LiveData of a Resource, and
 * observes it with observeForever, so no lifecycle owner is needed. Each result is turned into a
 * success or failure message through OMSOAuthResponse and sent to that Messenger. Both methods
 * share the one AuthViewModel and Gson held by the instance. A status that is neither success nor
 * error sends nothing.
 */
package com.platform.oms.mvvm.logic;

import android.os.Messenger;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.platform.oms.bean.OMSOAuthResponse;
import com.platform.oms.bean.request.OMSUserAuthInfoRequest;
import com.platform.oms.bean.request.OMSUserAuthRequest;
import com.platform.oms.bean.response.OMSUserAuthInfoResponse;
import com.platform.oms.bean.response.OMSUserAuthResponse;
import com.platform.oms.mvvm.viewmodel.AuthViewModel;
import com.platform.oms.oauth.tool.AuthError;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.tools.handler.WeakHandler;
import com.platform.usercenter.tools.log.UCLogUtil;

public class AuthLogic {

    private static final String TAG = "AuthLogic";

    /**
     * Created in the constructor and shared by both request methods; every call goes through its
     * repository.
     */
    private final AuthViewModel mAuthViewModel;
    /**
     * Used only to re-serialise response data to JSON so that it can be parsed into the code or
     * token result types.
     */
    private final Gson mGson;

    public AuthLogic() {
        mGson = new Gson();
        mAuthViewModel = new AuthViewModel();
    }

    public <RESULT> void auth(OMSUserAuthRequest request, WeakHandler<RESULT> handler) {
        UCLogUtil.d(TAG,"AuthLogic.auth");
        // The observer lambda captures this Messenger, so every emission is delivered to the same
        // caller handler.
        Messenger messenger = new Messenger(handler);
        LiveData<Resource<OMSUserAuthResponse>> liveData
                = mAuthViewModel.auth(request);
        // The observer is registered without a lifecycle owner, so the lambda runs for every value
        // the LiveData emits, not just the first.
        liveData.observeForever(res -> {
            if (Resource.isSuccessed(res.status)) {
                if (res.data != null) {
                    UCLogUtil.d(TAG,"resource.data :" + res.data);
                    // TextUtils.equals is null-safe. A responseType of "code" gives an
                    // authorization-code result, while any other value, including null, is treated
                    // as a token response.
                    if (TextUtils.equals("code", request.responseType)) {
                        OMSOAuthResponse.OMSAuthCodeResult codeResult
                                = OMSOAuthResponse.OMSAuthCodeResult.fromJson(mGson.toJson(res.data));
                        OMSOAuthResponse.sendAuthSuccessCallback(codeResult
                                , OMSUserAuthRequest.getRequestTag(request), messenger);
                        UCLogUtil.d(TAG,"OMSOAuthConstant.OAUTH_RESPONSE_TYPE_CODE");
                    } else {
                        OMSOAuthResponse.OMSAuthTokenResult tokenResult
                                = OMSOAuthResponse.OMSAuthTokenResult.fromJson(mGson.toJson(res.data));
                        OMSOAuthResponse.sendAuthSuccessCallback(tokenResult,
                                OMSUserAuthRequest.getRequestTag(request), messenger);
                        UCLogUtil.d(TAG,"OMSOAuthConstant.OAUTH_RESPONSE_TYPE_TOKEN");
                    }
                } else {
                    // A success status with no body is reported as a refusal, using the same error
                    // as a failed request and tagged with the request's tag so the caller can
                    // match it.
                    OMSOAuthResponse.sendAuthFailCallback(AuthError.ERROR_AUTH_REFUSEE.getErrorCode()
                            , AuthError.ERROR_AUTH_REFUSEE.getErrorMessage()
                            , OMSUserAuthRequest.getRequestTag(request), messenger);
                    UCLogUtil.d(TAG,"auth data is null");
                }
            } else if (Resource.isError(res.status)) {
                OMSOAuthResponse.sendAuthFailCallback(AuthError.ERROR_AUTH_REFUSEE.getErrorCode()
                        , AuthError.ERROR_AUTH_REFUSEE.getErrorMessage()
                        , OMSUserAuthRequest.getRequestTag(request), messenger);
                UCLogUtil.d(TAG,"auth error");
            }
        });
    }

    /**
     * Follows the same observe-and-forward pattern as auth, but the success body is forwarded
     * unchanged through sendUserAuthInfo, with no Gson conversion.
     */
    public <RESULT> void getUserAuthInfo(OMSUserAuthInfoRequest request, WeakHandler<RESULT> handler) {
        UCLogUtil.d(TAG,"AuthLogic.getUserAuthInfo");
        Messenger messenger = new Messenger(handler);
        LiveData<Resource<OMSUserAuthInfoResponse>> liveData
                = mAuthViewModel.getUserAuthInfo(request);
        liveData.observeForever(res -> {
            if (Resource.isSuccessed(res.status)) {
                if (res.data != null) {
                    UCLogUtil.d(TAG,"getUserAuthInfo.resource.data :" + res.data);
                    OMSOAuthResponse.sendUserAuthInfo(res.data, messenger);
                } else {
                    // Failures here carry an empty tag instead of one derived from the request,
                    // and both null data and an error status use ERROR_GET_USER_AUTH_INFO.
                    OMSOAuthResponse.sendAuthFailCallback(AuthError.ERROR_GET_USER_AUTH_INFO.getErrorCode()
                            , AuthError.ERROR_GET_USER_AUTH_INFO.getErrorMessage()
                            , "", messenger);
                }
            } else if(Resource.isError(res.status)) {
                UCLogUtil.d(TAG,"getUserAuthInfo.error");
                OMSOAuthResponse.sendAuthFailCallback(AuthError.ERROR_GET_USER_AUTH_INFO.getErrorCode()
                        , AuthError.ERROR_GET_USER_AUTH_INFO.getErrorMessage()
                        , "", messenger);
            }
        });
    }
}
