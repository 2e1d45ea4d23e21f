/*
 * Drives an account-SDK quick login. quickLogin looks up the signed-in account by name and, if it
 * is not logged in, retries once with an explicit sign-in request. requestQuickLoginCode then
 * trades the account token for an OAuth authorization code, a process session id and a protocol
 * URL. requestDirectAuthCode takes a process session id, such as the one that response delivers,
 * and gets a code without a token. Every SDK answer arrives on a callback: failures show a toast
 * built by getErrorMessage and then call onFailure, and tokens and codes are masked before they
 * are logged.
 */
package login.oauth;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.util.DebugLocalLog;
import app.util.ToastUtil;

import com.heytap.msp.oauth.bean.OAuthDirectRequest;
import com.heytap.msp.oauth.bean.OAuthRequest;
import com.heytap.msp.sdk.AccountSdk;
import com.heytap.msp.sdk.OAuthSdk;
import com.heytap.msp.sdk.SdkAgent;
import com.heytap.msp.sdk.account.AccountConfig;
import com.heytap.msp.sdk.account.AccountExtension;
import com.heytap.msp.sdk.base.common.log.MspLog;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.usercenter.accountsdk.AccountAgent;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.SignInAccount;

public class OAuthHelper {

    /**
     * Receives the outcome of requestDirectAuthCode: the authorization code on success, or
     * onFailure after a toast has already been shown.
     */
    public interface DirectCodeCallback {
        void onSuccess(String code);
        void onFailure();
    }

    /**
     * Receives the outcome of the quick-login flow: the code, process session id and protocol URL
     * from the OAuth response, plus the account passed in unchanged.
     */
    public interface QuickLoginCallback {
        void onSuccess(String code, String processSessionId,String url, SignInAccount account);
        void onFailure();
    }

    /**
     * Builds an OAuth request that carries the account token and a fixed scope, then asks OAuthSdk
     * for a code; the response arrives asynchronously in the lambda.
     */
    public static void requestQuickLoginCode(String queryToken, SignInAccount account, QuickLoginCallback callback) {
        DebugLocalLog.logDebug("requestOauth-- quickLogin 准备获取授权码信息");
        OAuthRequest oAuthRequest = new OAuthRequest();
        oAuthRequest.setAppId("YOUR_APP_ID");
        oAuthRequest.setToken(queryToken);
        oAuthRequest.setPrompt("none");
        oAuthRequest.setDisplay("none");
        oAuthRequest.setScope("profile realname customizeauthurl phone");
        oAuthRequest.setAppType("APP");
        // The current time in milliseconds tags the request; the response echoes it back as
        // getRequestTag, which the success log prints.
        oAuthRequest.setRequestTag(String.valueOf(System.currentTimeMillis()));

        OAuthSdk.requestOauthCode(oAuthRequest, response -> {
            // Success needs both a zero result code and a response body; anything else, including
            // a zero code with no body, takes the failure path below.
            if (response.getCode() == 0 && response.getResponse() != null) {
                DebugLocalLog.logDebug("requestOauth---Code--requestOauthCode 协议获取成功\n" + "   getCode=" + response.getCode() + "\n" + "   getMessage=" + response.getMessage() + "\n" + "   getRequestTag=" + response.getResponse().getRequestTag() + "\n" + "   getCode=" + mask(response.getResponse().getCode()) + "\n" + "   getDecisionUri=" + response.getResponse().getDecisionUri() + "\n" + "   getRedirect_uri=" + response.getResponse().getRedirect_uri() + "\n" + "   getProtocolUrl=" + response.getResponse().getProtocolUrl() + "\n" + "   getProcessSessionId=" + response.getResponse().getProcessSessionId() + "   ");
                if (callback != null) {
                    callback.onSuccess(response.getResponse().getCode(),
                            response.getResponse().getProcessSessionId(),
                            response.getResponse().getProtocolUrl(),
                            account);
                    // Returning here keeps a successful call with a callback from also reaching
                    // the toast and onFailure.
                    return;
                }
            }

            DebugLocalLog.logDebug("requestOauth---Code--requestOauthCode 协议获取失败\n" + "   getCode=" + response.getCode() + "\n" + "   getMessage=" + response.getMessage());

            // login_start_failed is used as a format string, and its placeholder is filled with
            // the text from getErrorMessage.
            ToastUtil.showShortToast(String.format(OCSPApplication.getInstance().getString(R.string.login_start_failed), getErrorMessage(response.getCode(), response.getMessage())));

            if (callback != null) {
                callback.onFailure();
            }

        });

    }

    /**
     * Asks for a code using only a process session id, with the same scope as the quick-login
     * request and no token; the success and failure handling mirror requestQuickLoginCode.
     */
    public static void requestDirectAuthCode(String processSessionId, DirectCodeCallback callback) {
        DebugLocalLog.logDebug("requestOauth---Code--requestOAuthCodeDirect 开始获取授权码");
        OAuthDirectRequest request = new OAuthDirectRequest();
        request.setScope("profile realname customizeauthurl phone");
        request.setProcessSessionId(processSessionId);
        request.setRequestTag(String.valueOf(System.currentTimeMillis()));

        OAuthSdk.requestOAuthCodeDirect(request, response -> {
            if (response.getCode() == 0 && response.getResponse() != null) {
                DebugLocalLog.logDebug("requestOauth---Code--requestOAuthCodeDirect  授权码获取成功\n" + "   getCode=" + response.getCode() + "\n" + "   getMessage=" + response.getMessage() + "\n" + "   getRequestTag=" + response.getResponse().getRequestTag() + "\n" + "   getCode=" + mask(response.getResponse().getCode()) + "\n" + "   getDecisionUri=" + response.getResponse().getDecisionUri() + "\n" + "   getRedirect_uri=" + response.getResponse().getRedirect_uri() + "\n" + "   getProtocolUrl=" + response.getResponse().getProtocolUrl() + "\n" + "   getProcessSessionId=" + response.getResponse().getProcessSessionId() + "   ");
                if (callback != null) {
                    callback.onSuccess(response.getResponse().getCode());
                    return;
                }
            } else {
                DebugLocalLog.logDebug("requestOauth---Code--requestOAuthCodeDirect 授权码获取失败\n" + "   getCode=" + response.getCode() + "\n" + "   getMessage=" + response.getMessage());
            }

            ToastUtil.showShortToast(String.format(OCSPApplication.getInstance().getString(R.string.login_start_failed), getErrorMessage(response.getCode(), response.getMessage())));

            if (callback != null) {
                callback.onFailure();
            }

        });

    }

    /**
     * Initialises SdkAgent and then OAuthSdk with the same application.
     */
    public static void initSdks(Application application) {
        SdkAgent.init(application);
        OAuthSdk.init(application);
    }

    /**
     * Turns on SDK debug logging and registers an extension that always reports the app as in the
     * foreground and always allows the account page.
     */
    public static void initAccountSdk(Application application) {
        MspLog.setDebug(true);
        AccountSdk.init(application, new AccountConfig.Builder().debug(true).extension(new AccountExtension() {
            @Override
            public boolean isForeground() {
                return true;
            }

            @Override
            public boolean isShowAcPage() {
                return true;
            }
        }).env(0).build());
    }

    /**
     * Asks AccountAgent for the signed-in account under accountName. A logged-in result goes
     * straight to requestQuickLoginCode with its token; otherwise one reqSignInAccount attempt
     * follows before giving up.
     */
    public static void quickLogin(Context context, String accountName, QuickLoginCallback callback) {

        AccountAgent.getSignInAccount(context, accountName, new AccountNameTask.onReqAccountCallback<SignInAccount>() {

            @Override
            public void onReqStart() {
                DebugLocalLog.logDebug("requestOauth-- quickLogin 开始");
            }

            @Override
            public void onReqLoading() {
                DebugLocalLog.logDebug("requestOauth-- quickLogin 请求中");
            }

            @Override
            public void onReqFinish(SignInAccount reqResult) {
                DebugLocalLog.logDebug("requestOauth-- quickLogin  请求完成  isLogin="+reqResult.isLogin+"  reqResult.token="+mask(reqResult.token));
                if(reqResult.isLogin){
                    OAuthHelper.requestQuickLoginCode(reqResult.token,reqResult,callback);
                }else{
                    // This is the second and last attempt: no further retry follows if it also
                    // reports not logged in.
                    AccountAgent.reqSignInAccount(context, accountName, new AccountNameTask.onReqAccountCallback<SignInAccount>() {
                        @Override
                        public void onReqStart() {
                            DebugLocalLog.logDebug("requestOauth-- quickLogin 重新开始");
                        }

                        @Override
                        public void onReqLoading() {
                            DebugLocalLog.logDebug("requestOauth-- quickLogin 重新请求中");
                        }

                        @Override
                        public void onReqFinish(SignInAccount reqResult) {
                            DebugLocalLog.logDebug("requestOauth-- quickLogin  重新请求完成  isLogin="+reqResult.isLogin+"  reqResult.token="+mask(reqResult.token));
                            if(reqResult.isLogin){
                                OAuthHelper.requestQuickLoginCode(reqResult.token,reqResult,callback);
                            }else{
                                // This path shows the account result code and message directly
                                // instead of going through getErrorMessage, then reports failure.
                                ToastUtil.showShortToast(reqResult.resultCode+" "+reqResult.resultMsg);
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }

                        }
                    });
                }
            }
        });
    }

    // Hides tokens and auth codes in log output.
    private static String mask(String value) {
        // Null stays null, so the log still shows a value is absent; any other value, even an
        // empty one, becomes three asterisks.
        return value == null ? null : "***";
    }

    /**
     * Maps known SDK result codes to localised strings; any code not listed leaves errorMessage
     * null.
     */
    private static String getErrorMessage(int bizCode, String bizMessage) {
        String errorMessage = null;
        switch (bizCode) {
            case -1001:
                errorMessage = OCSPApplication.getInstance().getString(R.string.sdk_auth_channel_error);
                break;
            case 1002:
                errorMessage = OCSPApplication.getInstance().getString(R.string.sdk_auth_keyguard_error);
                break;
            case 20505:
            case 80082:
            case 80083:
            case 30001004:
                errorMessage = OCSPApplication.getInstance().getString(R.string.sdk_auth_risk_error);
                break;
            case 20512:
            case 20004:
            case 20005:
                errorMessage = OCSPApplication.getInstance().getString(R.string.sdk_auth_expiration_error);
                break;
            case 20002:
                errorMessage = OCSPApplication.getInstance().getString(R.string.sdk_auth_wrong_token_error);
                break;
            case 2020002:
                errorMessage = OCSPApplication.getInstance().getString(R.string.sdk_auth_forbidden_error);
                break;
            case 2020003:
                errorMessage = OCSPApplication.getInstance().getString(R.string.sdk_auth_malicious_error);
                break;
            case 80084:
                errorMessage = OCSPApplication.getInstance().getString(R.string.sdk_auth_messega_error);
                break;
        }

        // Falls back to the raw code and message, so bizCode 99 with "timeout" gives "99 timeout".
        // isEmpty also covers a mapped resource that resolves to an empty string.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = bizCode + " " + bizMessage;
        }

        return errorMessage;
    }
}
