/*
 * Signs in through the login screen and opens account cancellation the way settings does. It fills
 * in a reason, the SMS code and a channel, then confirms. It then checks that the server removed
 * the user and logged the reason and channel, the app dropped its token, and the login screen was
 * started. The login helpers are shared with LoginActivityTest.
 */
package com.heytap.ocsp.client.user.activity;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.chooseChannel;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.click;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.open;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.ActivityNavigator;
import stubserver.StubServer;

/** Settings' "cancel account" deletes the account with an SMS code and returns to login. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void cancelAccountReturnsToLogin() throws Exception {
        // an external tester's account (inner and partner accounts are cancelled elsewhere), signed in
        OCSPApplication app = Backend.start();
        StubServer.store().userByName(Backend.USER).addProperty("userType", 3);
        LoginActivity login = open(app);
        click(login, R.id.agree_check_box_text);
        type(login, Backend.USER, Backend.PASSWORD);
        click(login, R.id.login_bt_submit);
        chooseChannel(app);
        ActivityNavigator.startAccountCancel(app);
        // Built from the intent the navigator started through the application.
        AccountCancelActivity a = Robolectric.buildActivity(AccountCancelActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The phone field shows Backend.USER, the same number the cancellation code is sent to.
        assertEquals(Backend.USER, ((TextView) a.findViewById(R.id.ocsp_activity_account_cancel_phone_number)).getText().toString());

        ((EditText) a.findViewById(R.id.ocsp_activity_account_cancel_reason)).setText("No longer testing");
        click(a, R.id.ocsp_activity_account_cancel_captcha);
        // Polls the stub server until a code is recorded for the user; that code is then typed
        // into the form.
        await(() -> StubServer.store().codeSentTo(Backend.USER) != null);
        ((EditText) a.findViewById(R.id.ocsp_activity_account_cancel_captcha_edit_text)).setText(StubServer.store().codeSentTo(Backend.USER));
        click(a, R.id.ocsp_activity_account_cancel_channel_select);
        // The channel picked here is the one stored as "Friend", as read back below.
        chooseChannel(app);
        click(a, R.id.ocsp_activity_account_cancel_unregister);
        // The view with this resource id in the newest dialog is tapped to go on.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        // Waits for the screen to finish before server and app state are read.
        await(a::isFinishing);

        assertNull(StubServer.store().userByName(Backend.USER));
        // The first unregistered row is the only cancellation this test made.
        JsonObject gone = StubServer.store().rows("unregistered").get(0);
        assertEquals("No longer testing", gone.get("reason").getAsString());
        assertEquals("Friend", gone.get("channel").getAsString());
        // With no token kept, the next start through the application must be the login screen.
        assertNull(app.getAuthToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
