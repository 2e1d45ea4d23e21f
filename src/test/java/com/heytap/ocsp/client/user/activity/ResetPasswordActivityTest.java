/*
 * Follows the forgot-password path: the login screen carries the typed phone into
 * ResetPasswordActivity, the SMS code the stub server recorded is typed in with the new password
 * entered twice, and once the screen finishes the stub store must hold the new password for that
 * user.
 */
package com.heytap.ocsp.client.user.activity;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.click;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.open;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** "forgot password" on the login screen resets the password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void forgotPasswordSetsNewPassword() throws Exception {
        OCSPApplication app = Backend.start();
        LoginActivity login = open(app);
        // Only the phone is typed, since the reset screen is expected to pick it up from the login
        // screen.
        type(login, Backend.USER, "");
        click(login, R.id.forget_passwords);
        // Robolectric records the start without running it, so the reset screen is built from the
        // recorded intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        // the phone typed on the login screen is carried over
        assertEquals(Backend.USER, ((EditText) a.findViewById(R.id.accountEditText)).getText().toString());

        click(a, R.id.btnCaptcha);
        // The code is sent asynchronously, so the store is polled until it holds one for the
        // phone.
        await(() -> StubServer.store().codeSentTo(Backend.USER) != null);
        ((EditText) a.findViewById(R.id.passwordEditText)).setText("fresh2024");
        ((EditText) a.findViewById(R.id.confirmPasswordEditText)).setText("fresh2024");
        ((EditText) a.findViewById(R.id.codeEditText)).setText(StubServer.store().codeSentTo(Backend.USER));
        click(a, R.id.finish);
        await(a::isFinishing);

        assertTrue(a.isFinishing());
        // The stub store keeps the password as a plain string, so it can be compared directly with
        // the typed value.
        assertEquals("fresh2024", StubServer.store().userByName(Backend.USER).get("password").getAsString());
    }
}
