/*
 * Adds the stored auth token to each outgoing request as the Authorization header, then reads the
 * JSON status of the response. When a token is held and the status code is 10003 or 50004, it
 * refreshes the token synchronously through the auth service and retries the original request with
 * the new token. If the refresh fails, it clears the token and starts a background login with the
 * saved account. The application object holds the token state that every request through this
 * interceptor shares.
 */
package com.heytap.ocsp.client.network.interceptor;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.other.UserLoginAccount;
import com.heytap.ocsp.client.component.okey.OkeyUtil;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.req.LoginReqVo;
import com.heytap.ocsp.client.network.domain.req.RefreshTokenReqVo;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.LoginUserVo;
import com.heytap.ocsp.client.network.service.UserAuthService;
import com.heytap.ocsp.client.utils.KeystoreCipher;
import com.heytap.ocsp.client.utils.MyLog;

import app.util.ActivityNavigator;
import app.util.ActivityStack;
import app.util.SpUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 请求数据拦截器
 */

public class AuthInterceptor implements Interceptor {
    private String TAG = "AuthInterceptor";
    private static final UserAuthService AUTH_SERVICE = HttpClientHelper.getAuthService();
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private OCSPApplication application;

    public AuthInterceptor(OCSPApplication application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //添加新的requestHeader
        Request newRequest = chain.request().newBuilder()
                .addHeader("Authorization", application.getAuthToken() == null ? "" : application.getAuthToken().getToken()).build();
        //拿到响应
        Response response = chain.proceed(newRequest);
        BufferedSource source = response.body().source();
        // Buffering the whole body lets it be inspected here while the caller can still read it in
        // full.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.getBuffer();

        Charset charset = UTF8;
        MediaType contentType = response.body().contentType();
        // Uses the charset from Content-Type, falling back to UTF-8 when none is given.
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        // Reading from a clone leaves the original buffer intact, so the returned response body is
        // not drained.
        String json = buffer.clone().readString(charset);
        MyLog.addLoge("json==" + json);
        ResponseMsg responseMsg;
        try {
            responseMsg = new Gson().fromJson(json, ResponseMsg.class);
        } catch (JsonParseException e) {
            // A body that is not JSON, or does not fit ResponseMsg, is passed through unchanged.
            return response;
        }

        //如果responseMsg为null，直接返回服务器返回的值
        if (responseMsg == null || responseMsg.getStatus() == null) {
            return response;
        }

        //UnauthorizedException(10003), //未授权：未登陆
        //AuthExpiredException(50004),  //鉴权过期

        //如果与服务器约定好的没有通过
        if (application.getAuthToken() != null
                && (responseMsg.getStatus().getCode() == 10003 || responseMsg.getStatus().getCode() == 50004)) {
            //如果Token过期,则网络请求同步刷新，换取新的Token
            RefreshTokenReqVo refreshTokenReqVo = new RefreshTokenReqVo();
            refreshTokenReqVo.setRefreshToken(application.getAuthToken().getRefreshToken());

            //同步请求方式，获取最新的Token()
            //根据返回的码进行相应的处理
            ResponseMsg<AuthTokenDO> responseNewMsg = AUTH_SERVICE.refreshToken(refreshTokenReqVo).execute().body();
            // Only status code 10000 counts as a successful refresh; any other code, or an empty
            // body, goes to the else branch.
            if (responseNewMsg != null && responseNewMsg.getStatus().getCode() == 10000) {
                //更新token，对所有请求都有效，并用新token重发本次请求
                application.saveAuthToken(responseNewMsg.getData());
                // The first response is closed before the chain proceeds again, since the retry
                // makes a second network call.
                response.close();
                // Rebuilds from the original request and uses header() rather than addHeader(), so
                // only the new token is sent.
                return chain.proceed(chain.request().newBuilder()
                        .header("Authorization", responseNewMsg.getData().getToken()).build());
            } else {
                // After clearing, later requests send an empty Authorization header until a new
                // token is saved. autoLogin is asynchronous, so this request still returns the
                // unauthorized response.
                application.clearAuthToken();
                //自动登录
                autoLogin();
            }
        }


        return response;
    }

    private void autoLogin() {
        // Loads the saved account from shared preferences, using the top activity as context.
        UserLoginAccount userAccount = SpUtil.getObject(ActivityStack.getInstance().getTopActivity(), "user_login_account", UserLoginAccount.class);

        UserAuthService userAuthService = HttpClientHelper.getAuthService();
        LoginUserVo loginUserVo = new LoginUserVo();
        loginUserVo.setUsername(userAccount.getUsername());
        // The stored password is decrypted and then serialized with fastjson. OkeyUtil wraps the
        // result, which is sent as the login data field.
        loginUserVo.setPassword(KeystoreCipher.decrypt(userAccount.getPassword()));
        String dataParam = OkeyUtil.getOkeyPack(JSON.toJSONString(loginUserVo));

        LoginReqVo loginReqVo = new LoginReqVo();
        loginReqVo.setData(dataParam);

        Call<ResponseMsg<AuthTokenDO>> call = userAuthService.login(loginReqVo);
        // enqueue runs the login off this thread, so intercept does not wait for it.
        call.enqueue(new Callback<ResponseMsg<AuthTokenDO>>() {
            @Override
            public void onResponse(Call<ResponseMsg<AuthTokenDO>> call, retrofit2.Response<ResponseMsg<AuthTokenDO>> response) {

                ResponseMsg<AuthTokenDO> responseMsg = response.body();
                if (responseMsg != null && responseMsg.getStatus().getCode() == 10000) {
                    //保存token的信息
                    AuthTokenDO authTokenDO = responseMsg.getData();
                    application.saveAuthToken(authTokenDO);
                } else {
                    // Any status other than 10000, or an empty body, sends the user to the login
                    // screen.
                    ActivityNavigator.startLogin(ActivityStack.getInstance().getTopActivity(), false); //跳转登陆页面
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<AuthTokenDO>> call, Throwable t) {
                // A failed network call also falls back to the login screen.
                ActivityNavigator.startLogin(ActivityStack.getInstance().getTopActivity(), false); //跳转登陆页面
            }
        });
    }
}
