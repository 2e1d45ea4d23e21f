package com.heytap.ocsp.client.user.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import app.util.ActivityNavigator;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    static <T> T await(Supplier<T> s) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = s.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** F7: the sign-in screen, as startSignIn opens it, shows the activity and signs the user up for it. */
    @Test
    public void joinsTheActivity() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startSignIn(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        View join = activity.findViewById(R.id.sign_join);
        await(() -> join.getVisibility() == View.VISIBLE);
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.sign_info_container) != null);

        join.performClick();
        await(() -> StubServer.store().t("activeJoins").size() == 1);
        await(() -> activity.getString(R.string.sign_in_joined).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.store().t("activeJoins").size());
    }
}
