/*
 * Sends a login with a wrong password through the tagged service API and checks which hook of
 * ResponseCallback fires. The request is built as the app builds it: user name and password
 * Base64-encoded into a LoginUserVo, serialized to JSON, and encrypted into the data of
 * LoginReqVo. The anonymous callback writes into one-element arrays, because an inner class can
 * only capture effectively final locals, and the test polls those arrays until either hook has
 * run.
 */
package app.network.callback;

import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.network.domain.req.LoginReqVo;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.LoginUserVo;
import com.heytap.ocsp.client.testing.Backend;

import app.api.ApiFactory;
import crypto.CryptoHelper;
import stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * A refusal from the server (a wrong password) reaches the callback's server-error hook with the
 * server's code and message, and not the success hook.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRefusalTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void wrongPasswordReachesOnServerError() throws Exception {
        Backend.start();
        LoginUserVo user = new LoginUserVo();
        user.setUsername(Base64.encodeToString(Backend.USER.getBytes(), Base64.NO_WRAP));
        user.setPassword(Base64.encodeToString("wrong".getBytes(), Base64.NO_WRAP));
        LoginReqVo req = new LoginReqVo();
        req.setData(CryptoHelper.encrypt(JSON.toJSONString(user)));
        // Zero means no error yet, so the wait below ends on an error only if the reported code is
        // non-zero.
        int[] code = {0};
        String[] message = {null};
        boolean[] succeeded = {false};

        ApiFactory.createTaggedServiceApi().login(req).enqueue(new ResponseCallback<AuthTokenDO>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(Response<ResponseMsg<AuthTokenDO>> response, ResponseMsg<AuthTokenDO> msg, AuthTokenDO data) {
                succeeded[0] = true;
            }

            @Override
            public void onServerError(int c, String m) {
                code[0] = c;
                message[0] = m;
            }
        });
        // A success also ends the wait, so a wrong outcome shows up in the assertions below.
        await(() -> code[0] != 0 || succeeded[0]);

        assertFalse(succeeded[0]);
        assertEquals(StubServer.FAILED, code[0]);
        // The server's message must reach the hook unchanged.
        assertEquals("wrong account or password", message[0]);
    }
}
