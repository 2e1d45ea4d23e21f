/*
 * Starts the stub server for a test and points the app at it by system property and the local
 * environment. It then signs in the seeded user through the app's own login API. start must run
 * before login's API call, because the call goes to the server it selects. stop ends the server,
 * and the static port lets the next start reuse the same one.
 */
package com.heytap.ocsp.client.testing;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.network.domain.req.LoginReqVo;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.vo.LoginUserVo;

import org.robolectric.RuntimeEnvironment;

import app.api.ApiFactory;
import app.util.SpUtil;
import crypto.CryptoHelper;
import stubserver.StubServer;

/** Starts stubs/server for a test, points the app at it (local environment) and signs the seeded user in. */
public final class Backend {
    public static final String USER = "13800138000", PASSWORD = "ocsp1234";
    /** One port for the run, as the app's server has: the account SDK's OAuth client (oms RetrofitHelper) reads its base URL once. */
    private static int port;

    private Backend() {
    }

    /** Starts the server (on a free port the first time, then on the same one) and selects the local environment. */
    public static OCSPApplication start() throws Exception {
        // port holds the last port used; passing it back makes the server come up where earlier
        // clients already point.
        port = StubServer.start(port);
        // The property is set before the environment is chosen, so that setEnvironment sees the
        // chosen port.
        System.setProperty(Constants.PROPERTY_SERVER_PORT, String.valueOf(port));
        OCSPApplication app = (OCSPApplication) RuntimeEnvironment.getApplication();
        Constants.setEnvironment(app, Constants.ENV_LOCAL);
        return app;
    }

    /** start(), then logs the seeded user in through the app's login call and keeps the token, user type and org flag as LoginActivity does. */
    public static OCSPApplication login() throws Exception {
        OCSPApplication app = start();
        LoginUserVo user = new LoginUserVo();
        // The username and password are Base64 encoded without line breaks, then sent as JSON
        // encrypted with CryptoHelper.
        user.setUsername(Base64.encodeToString(USER.getBytes(), Base64.NO_WRAP));
        user.setPassword(Base64.encodeToString(PASSWORD.getBytes(), Base64.NO_WRAP));
        LoginReqVo req = new LoginReqVo();
        req.setData(CryptoHelper.encrypt(JSON.toJSONString(user)));
        // The call runs synchronously on the test thread, so the token is in hand before any
        // screen starts.
        AuthTokenDO token = ApiFactory.createTaggedServiceApi().login(req).execute().body().getData();
        // user_type and show_org go to shared preferences before the token is saved.
        SpUtil.putValues(app, new SpUtil.KeyValue("user_type", token.getUserType()), new SpUtil.KeyValue("show_org", token.getShowOrg()));
        app.saveAuthToken(token);
        return app;
    }

    public static void stop() {
        StubServer.stop();
    }
}
