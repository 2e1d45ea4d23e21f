package app.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.testing.Backend;

import app.api.ApiFactory;
import stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B14: a call whose token the server no longer accepts is refreshed once through the refresh endpoint
 * and retried; a refused refresh ends the session and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRefreshTest {

    private OCSPApplication app;

    @Before
    public void setUp() throws Exception {
        app = Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        AuthTokenDO before = app.getAuthToken();
        StubServer.store().expire(before.getToken());

        ResponseMsg<?> reply = ApiFactory.createUserProfileApi().getUserAccount().execute().body();

        assertEquals(StubServer.OK, reply.getStatus().getCode());
        assertNotEquals(before.getToken(), app.getAuthToken().getToken());
        assertNotEquals(before.getRefreshToken(), app.getAuthToken().getRefreshToken());
    }

    @Test
    public void refusedRefreshEndsTheSessionAndOpensLogin() throws Exception {
        AuthTokenDO token = app.getAuthToken();
        StubServer.store().expire(token.getToken());
        token.setRefreshToken("not-issued");
        app.saveAuthToken(token);

        ResponseMsg<?> reply = ApiFactory.createUserProfileApi().getUserAccount().execute().body();

        assertEquals(StubServer.EXPIRED, reply.getStatus().getCode());
        assertNull(app.getAuthToken());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
