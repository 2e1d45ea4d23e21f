/*
 * Passes the SDK's OAuth requests to OMSOAuthApi and turns each asynchronous answer into a
 * Response handed to ResultDispatcher. Both entry points read the caller's original request out of
 * the Request and build an OMS request whose response type is "code" or "token" according to
 * useCode. Each then registers a weak handler on the main looper. That handler unpacks the
 * OMSOAuthResponse parcel, maps its success flag, result type and error code onto a Response, and
 * dispatches it against the same Request. A static initializer installs the environment provider
 * when the class loads, and a static field keeps the platform signature between sendAuth calls.
 */
package com.heytap.msp.oauth.biz;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.heytap.msp.bean.Request;
import com.heytap.msp.bean.Response;
import com.heytap.msp.oauth.bean.OAuthCodeResponse;
import com.heytap.msp.oauth.bean.OAuthDirectRequest;
import com.heytap.msp.oauth.bean.OAuthRequest;
import com.heytap.msp.oauth.bean.OAuthTokenResponse;
import com.heytap.msp.sdk.base.ResultDispatcher;
import com.heytap.msp.sdk.base.common.EnvConstants;
import com.heytap.msp.sdk.base.common.log.MspLog;
import com.heytap.msp.sdk.base.common.util.AppUtil;
import com.heytap.msp.sdk.base.common.util.DeviceInfo2;
import com.heytap.msp.sdk.base.common.util.LogMaskUtil;
import com.platform.oms.bean.OMSAuthUrlRequest;
import com.platform.oms.bean.OMSOAuthRequest;
import com.platform.oms.bean.OMSOAuthResponse;
import com.platform.oms.bean.request.OMSUserAuthRequest;
import com.platform.oms.oauth.OMSOAuthApi;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.env.IEnvConstant;
import com.platform.usercenter.tools.handler.WeakHandlerHelper;

public class OAuthOperation {
    /**
     * Signature of the package "android", read on the first sendAuth call and reused by later
     * calls; while it is empty, the next call reads it again.
     */
    private static String cachedPlatformSign;

    static {
        MspLog.debug("OAuthOperation", "env:" + EnvConstants.ENV);

        // Runs once, when the class is first loaded, so the provider is registered before
        // directAuth or sendAuth reach OMSOAuthApi.
        EnvConstantManager.getInstance().setInstall(new IEnvConstant() {
            @Override
            public boolean DEBUG() {
                // Debug mode follows the SDK's own log setting.
                return MspLog.isDebug();
            }

            @Override
            public int ENV() {
                // EnvConstants.ENV is passed through except that 2 is reported as 3: for example
                // ENV 0 stays 0, ENV 1 stays 1 and ENV 2 becomes 3.
                int env = EnvConstants.ENV;
                if (env == 2) {
                    return 3;
                } else {
                    return env;
                }
            }
        });
    }

    /**
     * Continues an authorization within an existing process session. The request must wrap an
     * OAuthDirectRequest, otherwise the cast throws ClassCastException. The method returns at
     * once, and the Response is dispatched later from the handler below. Unlike sendAuth, the kind
     * of data returned follows the runtime type of the result, not useCode.
     */
    public static void directAuth(final Context context, final Request request,
                                       final boolean useCode) {
        final OAuthDirectRequest oAuthDirectRequest =
                (OAuthDirectRequest) (request.getBizRequest().getOriginalRequest());

        // The session id and scope come straight from the caller, and useCode only chooses the
        // response type string sent to the server.
        OMSUserAuthRequest omsUserAuthRequest = new OMSUserAuthRequest(
                oAuthDirectRequest.getProcessSessionId(),oAuthDirectRequest.getScope()
                , useCode ? "code" : "token");
        omsUserAuthRequest.requestTag = oAuthDirectRequest.getRequestTag();
        MspLog.debug("OAuthOperation", "omsUserAuthRequest:"
                + DeviceInfo2.toJson(omsUserAuthRequest));
        // The handler is built from the context and the main looper, so handleMessage runs on the
        // main thread with that context as store.
        OMSOAuthApi.auth(omsUserAuthRequest, WeakHandlerHelper.getWeakHandler(context, Looper.getMainLooper(),
                new WeakHandlerHelper.IHandler<Context>() {
                    @Override
                    public void handleMessage(Message msg, Context store) {
                        MspLog.debug("OAuthOperation", "OMSOAuthApi:Handler Callback");

                        Bundle bundle = msg.getData();
                        // The class loader must be set before getParcelable, so that the Bundle
                        // can unmarshal the OMSOAuthResponse classes from the context's loader.
                        bundle.setClassLoader(store.getClassLoader());
                        OMSOAuthResponse omsOAuthResponse = bundle
                                .getParcelable("OAUTH_RESULT_DATA");

                        Response response = new Response();
                        // A missing parcel yields error code 21301 with a fixed message, and
                        // nothing else is read.
                        if (omsOAuthResponse == null) {
                            MspLog.debug("OAuthOperation", "account response error");
                            response.setCode(21301);
                            response.setMessage("account response error");
                        } else {
                            MspLog.debug("OAuthOperation",
                                    "OMSOAuthResponse:code:" + omsOAuthResponse.errorCode
                                    + "\nmsg:" + omsOAuthResponse.errorMsg);
                            // On success the code is 0, but the message is still copied from
                            // errorMsg.
                            if (omsOAuthResponse.success) {
                                Object data = null;
                                response.setCode(0);
                                response.setMessage(omsOAuthResponse.errorMsg);
                                // A code result fills only code and redirect_uri.
                                if (omsOAuthResponse.authResult instanceof OMSOAuthResponse.OMSAuthCodeResult) {
                                    MspLog.debug("OAuthOperation", "OMSAuthCodeResult");
                                    data = new OAuthCodeResponse();
                                    OMSOAuthResponse.OMSAuthCodeResult result
                                            = (OMSOAuthResponse.OMSAuthCodeResult)
                                            omsOAuthResponse.authResult;

                                    ((OAuthCodeResponse) data).setCode(result.code);
                                    ((OAuthCodeResponse) data).setRedirect_uri(
                                            result.redirect_uri);
                                } else {
                                    // A token result copies all six token fields one by one onto
                                    // OAuthTokenResponse.
                                    if (omsOAuthResponse.authResult instanceof OMSOAuthResponse.OMSAuthTokenResult) {
                                        MspLog.debug("OAuthOperation", "OMSAuthTokenResult");
                                        OMSOAuthResponse.OMSAuthTokenResult result
                                                = (OMSOAuthResponse.OMSAuthTokenResult)
                                                omsOAuthResponse.authResult;
                                        data = new OAuthTokenResponse();
                                        ((OAuthTokenResponse) data).setAccessToken(
                                                result.access_token);
                                        ((OAuthTokenResponse) data).setExpiresIn(
                                                result.expires_in);
                                        ((OAuthTokenResponse) data).setIdToken(result.id_token);
                                        ((OAuthTokenResponse) data).setRedirectUri(
                                                result.redirect_uri);
                                        ((OAuthTokenResponse) data).setScope(result.scope);
                                        ((OAuthTokenResponse) data).setTokenType(
                                                result.token_type);
                                    } else {
                                        MspLog.debug("OAuthOperation", "unknown result data");
                                        // A success with an unrecognised result is reported as an
                                        // error and data stays null. The error code is parsed from
                                        // errorCode, so "1000" gives 1000, while null or
                                        // non-numeric text such as "E1" throws and leaves the
                                        // default 21301.
                                        int errorCode = 21301;
                                        try {
                                            errorCode = Integer.parseInt(omsOAuthResponse.errorCode);
                                        } catch (Exception e) {
                                            // keeps the default error code
                                        }
                                        response.setCode(errorCode);
                                        response.setMessage(omsOAuthResponse.errorMsg);
                                    }
                                }
                                // only a recognised result carries data
                                if (data != null) {
                                    // The result object is serialized to a JSON string through
                                    // DeviceInfo2 before it is attached.
                                    response.setData(DeviceInfo2.toJson(data));
                                }
                            } else {
                                MspLog.debug("OAuthOperation", "result fail");
                                // A failed response uses the same parse-or-21301 rule and attaches
                                // no data.
                                int errorCode = 21301;
                                try {
                                    errorCode = Integer.parseInt(omsOAuthResponse.errorCode);
                                } catch (Exception e) {
                                    // keeps the default error code
                                }
                                response.setCode(errorCode);
                                response.setMessage(omsOAuthResponse.errorMsg);
                            }
                        }
                        // Each callback dispatches exactly one Response, matched to the Request
                        // captured by this method.
                        ResultDispatcher.getInstance().dispatchResponse(request, response);
                    }
                }));
    }
    /**
     * Starts an authorization for the app given by appId and appType. The request must wrap an
     * OAuthRequest. Besides the caller's fields, the OMS request carries this package's name and
     * signature and the caller's token. The answer arrives later on the main looper, and on
     * success it is always packaged into the data type that useCode selects.
     */
    public static void sendAuth(final Context context, final Request request,
                                     final boolean useCode) {
        final OAuthRequest oAuthRequest = (OAuthRequest) (request.getBizRequest()
                .getOriginalRequest());
        final OMSOAuthRequest omsOauthRequest = new OMSOAuthRequest();
        omsOauthRequest.authenticationToken = oAuthRequest.getToken();
        omsOauthRequest.appId = oAuthRequest.getAppId();
        omsOauthRequest.appType = oAuthRequest.getAppType();
        omsOauthRequest.appPackage = AppUtil.getPackageName();
        // The signature is read for this package's own name, not for a name taken from the
        // caller's request.
        omsOauthRequest.packageSign = AppUtil.getSignature(context, AppUtil.getPackageName());
        omsOauthRequest.requestTag = oAuthRequest.getRequestTag();
        omsOauthRequest.scope = oAuthRequest.getScope();
        omsOauthRequest.prompt = oAuthRequest.getPrompt();
        omsOauthRequest.display = oAuthRequest.getDisplay();
        omsOauthRequest.responseType = useCode ? "code" : "token";

        // This logs the signature unmasked; the request log below masks it.
        MspLog.debug("OAuthOperation", omsOauthRequest.packageSign);

        // the platform signature marks the caller as trusted
        if (TextUtils.isEmpty(cachedPlatformSign)) {
            // The signature is read only while the cache is empty, so later calls reuse it without
            // asking the package manager again.
            cachedPlatformSign = AppUtil.getSignature(context, "android");
        }
        // When this package is signed with the same signature as the "android" package, appTrusted
        // is set to "true". Otherwise the field keeps whatever default OMSOAuthRequest gives it.
        if (cachedPlatformSign.equals(omsOauthRequest.packageSign)) {
            omsOauthRequest.appTrusted = "true";
            MspLog.debug("OAuthOperation", "platform Sign");
        }

        MspLog.debug("OAuthOperation", "OMSOAuthApi:sendAuthRequest");
        // copy used only for logging
        OMSOAuthRequest maskedRequest = DeviceInfo2.fromJson(DeviceInfo2
                .toJson(omsOauthRequest), OMSOAuthRequest.class);
        // Masking the signature and clearing the token act on the JSON round-trip copy, so
        // omsOauthRequest itself still carries the full signature and token when it is sent.
        maskedRequest.packageSign = LogMaskUtil.mask(maskedRequest.packageSign);
        maskedRequest.authenticationToken = null;
        MspLog.debug("OAuthOperation",
                "omsOauthRequest:" + DeviceInfo2.toJson(maskedRequest));
        // Only omsOauthRequest is sent; the copy is used only for the log line above.
        OMSOAuthApi.sendAuthRequest(context, omsOauthRequest,
                WeakHandlerHelper.getWeakHandler(context, Looper.getMainLooper(),
                new WeakHandlerHelper.IHandler<Context>() {
                    @Override
                    public void handleMessage(Message msg, Context store) {
                        MspLog.debug("OAuthOperation", "OMSOAuthApi:Handler Callback");

                        Bundle bundle = msg.getData();
                        bundle.setClassLoader(store.getClassLoader());
                        OMSOAuthResponse omsOAuthResponse = bundle
                                .getParcelable("OAUTH_RESULT_DATA");

                        Response response = new Response();
                        // When the parcel is missing, the new Response is dispatched without any
                        // code, message or data set here.
                        if (omsOAuthResponse != null) {
                            MspLog.debug("OAuthOperation",
                                    "OMSOAuthResponse:code:" + omsOAuthResponse.errorCode +
                                            "\nmsg:" + omsOAuthResponse.errorMsg);

                            if (omsOAuthResponse.success) {
                                // Code 0 and the errorMsg text are set first. The
                                // unrecognised-result branches below may then replace the code.
                                response.setCode(0);
                                response.setMessage(omsOAuthResponse.errorMsg);
                                Object data;
                                // A "code" request always returns an OAuthCodeResponse, whatever
                                // result type arrives.
                                if (useCode) {
                                    OAuthCodeResponse codeResponse = new OAuthCodeResponse();
                                    data = codeResponse;
                                    // A code result fills code and redirect_uri.
                                    if (omsOAuthResponse.authResult instanceof OMSOAuthResponse.OMSAuthCodeResult) {
                                        OMSOAuthResponse.OMSAuthCodeResult result = (OMSOAuthResponse.OMSAuthCodeResult) omsOAuthResponse.authResult;
                                        codeResponse.setCode(result.code);
                                        codeResponse.setRedirect_uri(result.redirect_uri);
                                    } else if (omsOAuthResponse.authResult instanceof
                                            OMSAuthUrlRequest.PreLoadUrlResponse) {
                                        // A PreLoadUrlResponse fills decisionUri, protocolUrl and
                                        // processSessionId instead of a code.
                                        OMSAuthUrlRequest.PreLoadUrlResponse result =
                                                (OMSAuthUrlRequest.PreLoadUrlResponse)
                                                        omsOAuthResponse.authResult;
                                        codeResponse.setDecisionUri(result.decisionUri);
                                        codeResponse.setProtocolUrl(result.protocolUrl);
                                        codeResponse.setProcessSessionId(result.processSessionId);
                                    } else {
                                        // For an unrecognised result, the code comes from
                                        // errorCode or falls back to 21301, and the message is
                                        // replaced too. The empty code object is still attached as
                                        // data.
                                        int errorCode = 21301;
                                        try {
                                            errorCode = Integer.parseInt(omsOAuthResponse.errorCode);
                                        } catch (Exception e) {
                                            // keeps the default error code
                                        }

                                        response.setCode(errorCode);
                                        response.setMessage(omsOAuthResponse.errorMsg);
                                    }
                                    // The response's request tag is copied onto the code data in
                                    // every successful case.
                                    codeResponse.setRequestTag(omsOAuthResponse.reuquestTag);
                                } else {
                                    // A "token" request always returns an OAuthTokenResponse,
                                    // whatever result type arrives.
                                    OAuthTokenResponse tokenResponse = new OAuthTokenResponse();
                                    data = tokenResponse;
                                    if (omsOAuthResponse.authResult instanceof
                                            OMSOAuthResponse.OMSAuthTokenResult) {
                                        OMSOAuthResponse.OMSAuthTokenResult result =
                                                (OMSOAuthResponse.OMSAuthTokenResult)
                                                        omsOAuthResponse.authResult;
                                        tokenResponse.setAccessToken(result.access_token);
                                        tokenResponse.setExpiresIn(result.expires_in);
                                        tokenResponse.setIdToken(result.id_token);
                                        tokenResponse.setRedirectUri(result.redirect_uri);
                                        tokenResponse.setScope(result.scope);
                                        tokenResponse.setTokenType(result.token_type);
                                    } else if (omsOAuthResponse.authResult instanceof OMSAuthUrlRequest.PreLoadUrlResponse) {
                                        OMSAuthUrlRequest.PreLoadUrlResponse result =
                                                (OMSAuthUrlRequest.PreLoadUrlResponse)
                                                        omsOAuthResponse.authResult;
                                        // These are the same three pre-load fields as in the code
                                        // branch, stored on the token object.
                                        tokenResponse.setDecisionUri(result.decisionUri);
                                        tokenResponse.setProtocolUrl(result.protocolUrl);
                                        tokenResponse.setProcessSessionId(result.processSessionId);
                                    } else {
                                        // Only the code is replaced here, so the errorMsg message
                                        // set above stays.
                                        int errorCode = 21301;
                                        try {
                                            errorCode = Integer.parseInt(omsOAuthResponse.errorCode);
                                        } catch (Exception e) {
                                            // keeps the default error code
                                        }

                                        response.setCode(errorCode);
                                    }
                                    // The request tag is copied in every successful token case.
                                    tokenResponse.setRequestTag(omsOAuthResponse.reuquestTag);
                                }
                                // Every successful response carries serialized data, even when the
                                // result type was not recognised.
                                response.setData(DeviceInfo2.toJson(data));
                            } else {
                                // A failed response gets the parsed errorCode or 21301, along with
                                // errorMsg, and no data.
                                int errorCode = 21301;
                                try {
                                    errorCode = Integer.parseInt(omsOAuthResponse.errorCode);
                                } catch (Exception e) {
                                    // keeps the default error code
                                }
                                response.setCode(errorCode);
                                response.setMessage(omsOAuthResponse.errorMsg);
                            }
                        }
                        // One Response per callback is dispatched for the Request captured by
                        // sendAuth.
                        ResultDispatcher.getInstance().dispatchResponse(request, response);
                    }
                }));
    }
}
