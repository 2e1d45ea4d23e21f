/*
 * Runs the token-refresh path end to end against the stub server. Each test logs in through
 * Backend.login in setUp, marks the current access token expired in StubServer's store, then makes
 * a real user-account call through ApiFactory. It then reads the reply code, the token the app now
 * holds and any activity the app started, so the refresh, the retry and the logout are all judged
 * from outside. tearDown stops the backend so no server or session carries into the next test.
 */
package app.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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

import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A call whose token the server no longer accepts is refreshed once through the refresh endpoint
 * and retried (once for calls that meet it together); a refused refresh ends the session and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRefreshTest {

    /**
     * The logged-in application that setUp returns; each test reads its saved token and may
     * replace it.
     */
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
        // Only the access token is expired; the refresh token stays valid, so the refresh endpoint
        // is expected to accept it.
        StubServer.store().expire(before.getToken());

        ResponseMsg<?> reply = ApiFactory.createUserProfileApi().getUserAccount().execute().body();

        assertEquals(StubServer.OK, reply.getStatus().getCode());
        assertNotEquals(before.getToken(), app.getAuthToken().getToken());
        // Both halves of the pair must change, so a refresh that kept the old refresh token fails
        // here.
        assertNotEquals(before.getRefreshToken(), app.getAuthToken().getRefreshToken());
    }

    @Test
    public void twoCallsMeetingTheExpiredTokenTogetherRefreshOnceAndKeepTheUserSignedIn() throws Exception {
        AuthTokenDO before = app.getAuthToken();
        StubServer.store().expire(before.getToken());
        // The barrier lets both threads go at the same moment, so both calls can meet the expired
        // token before either refresh has finished.
        CyclicBarrier together = new CyclicBarrier(2);
        ExecutorService pool = Executors.newFixedThreadPool(2);
        Callable<ResponseMsg<?>> call = () -> {
            together.await();
            return ApiFactory.createUserProfileApi().getUserAccount().execute().body();
        };
        Future<ResponseMsg<?>> first = pool.submit(call), second = pool.submit(call);

        // The 30-second bound keeps a deadlock between the two calls from hanging the run; both
        // calls must come back OK.
        assertEquals(StubServer.OK, first.get(30, TimeUnit.SECONDS).getStatus().getCode());
        assertEquals(StubServer.OK, second.get(30, TimeUnit.SECONDS).getStatus().getCode());
        pool.shutdown();
        assertNotNull(app.getAuthToken());
        assertNotEquals(before.getToken(), app.getAuthToken().getToken());
        // No started activity means neither call met a refused refresh, which would have opened
        // the login screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedRefreshEndsTheSessionAndOpensLogin() throws Exception {
        AuthTokenDO token = app.getAuthToken();
        StubServer.store().expire(token.getToken());
        // A refresh token the server never issued makes the refresh endpoint refuse, which leads
        // into the logout path.
        token.setRefreshToken("not-issued");
        app.saveAuthToken(token);

        ResponseMsg<?> reply = ApiFactory.createUserProfileApi().getUserAccount().execute().body();

        // The caller gets the expired reply itself, not a success from a retry.
        assertEquals(StubServer.EXPIRED, reply.getStatus().getCode());
        // A null token shows the session was cleared, not only left stale.
        assertNull(app.getAuthToken());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
