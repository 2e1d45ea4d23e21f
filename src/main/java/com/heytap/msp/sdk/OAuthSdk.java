/*
 * Sends OAuth code requests for the app. Each request method wraps its argument in a Request,
 * registers the callback with the shared ResultDispatcher under that Request and the
 * OAuthCodeResponse type, then starts the matching OAuthOperation. init must run first, because
 * both request methods take their context from SdkAgent.
 */
package com.heytap.msp.sdk;

import android.app.Application;

import com.heytap.msp.bean.BizResponse;
import com.heytap.msp.bean.Request;
import com.heytap.msp.oauth.bean.OAuthCodeResponse;
import com.heytap.msp.oauth.bean.OAuthDirectRequest;
import com.heytap.msp.oauth.bean.OAuthRequest;
import com.heytap.msp.oauth.biz.OAuthOperation;
import com.heytap.msp.sdk.base.ResultDispatcher;
import com.heytap.msp.sdk.base.callback.Callback;

/**
 * Stand-in for the OAuth module of the maker's service platform (MSP) SDK, not to be had here: hands
 * each request straight to the app's own OAuthOperation (no platform service here); the answer comes
 * back to the callback through ResultDispatcher.
 */
public class OAuthSdk {

    public static void init(Application application) {
        SdkAgent.init(application);
    }

    public static void requestOauthCode(OAuthRequest oAuthRequest, Callback<BizResponse<OAuthCodeResponse>> callback) {
        Request request = new Request(oAuthRequest);
        // Registering before sending puts the callback in place even if the result comes back
        // before sendAuth returns.
        ResultDispatcher.getInstance().register(request, OAuthCodeResponse.class, callback);
        OAuthOperation.sendAuth(SdkAgent.getContext(), request, true);
    }

    public static void requestOAuthCodeDirect(OAuthDirectRequest directRequest, Callback<BizResponse<OAuthCodeResponse>> callback) {
        Request request = new Request(directRequest);
        ResultDispatcher.getInstance().register(request, OAuthCodeResponse.class, callback);
        OAuthOperation.directAuth(SdkAgent.getContext(), request, true);
    }
}
