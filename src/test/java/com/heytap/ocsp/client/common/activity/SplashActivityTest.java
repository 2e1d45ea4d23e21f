/*
 * Starts SplashActivity for a signed-in user whose saved token has expired, then checks where it
 * routes with auto-login on and with it left unset. Each test builds that state through
 * signedInWithExpiredToken and runs the launcher through startSplash. It then reads the intent
 * that the finishing splash screen started. tearDown stops the stub backend after each test.
 */
package com.heytap.ocsp.client.common.activity;

import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.testing.Backend;

import app.util.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's routing after the first run, with a saved session that has run out. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Marks the privacy statement as announced so splash skips the first-run route, and moves the
     * token's expiry one millisecond into the past. The token is saved back so the application
     * reads it as expired.
     */
    private static OCSPApplication signedInWithExpiredToken() throws Exception {
        OCSPApplication app = Backend.login();
        PreferenceStore.setPrivacyAnnounced(app, true);
        AuthTokenDO token = app.getAuthToken();
        token.setExpire(System.currentTimeMillis() - 1);
        app.saveAuthToken(token);
        return app;
    }

    private static SplashActivity startSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash finishing marks the end of its routing, including any token refresh against the
        // stub, so nothing is read before that.
        await(splash::isFinishing);
        return splash;
    }

    @Test
    public void expiredTokenWithAutoLoginIsRefreshedSilentlyAndOpensMain() throws Exception {
        OCSPApplication app = signedInWithExpiredToken();
        PreferenceStore.setAutoLogin(app, true);
        // The token string before splash runs; a different one afterwards shows that a fresh token
        // was issued rather than the old one being kept.
        String oldToken = app.getAuthToken().getToken();

        SplashActivity splash = startSplash();

        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(oldToken, app.getAuthToken().getToken());
        assertTrue(app.isTokenValid());
    }

    @Test
    public void expiredTokenWithoutAutoLoginOpensLogin() throws Exception {
        // Auto-login is left unset here, unlike in the test above, and that alone is meant to send
        // the user to LoginActivity.
        signedInWithExpiredToken();

        SplashActivity splash = startSplash();

        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
