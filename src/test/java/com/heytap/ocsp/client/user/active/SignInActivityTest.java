package com.heytap.ocsp.client.user.active;

import static com.heytap.ocsp.client.testing.Screens.await;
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
