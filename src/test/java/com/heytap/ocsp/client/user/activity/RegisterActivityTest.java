/*
 * Covers account creation from the login screen. The register link leads to RegisterActivity, the
 * form is filled with the SMS code the stub server recorded, a channel is picked, and the
 * registration is sent. The test then follows the app back to LoginActivity and logs in with the
 * new account. The stub store is checked for the invitation code and the channel, and the auth
 * token for the user type. A second test taps each agreement link in the form's text.
 */
package com.heytap.ocsp.client.user.activity;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.chooseChannel;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.click;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.open;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Registering from the login screen's register link, then logging in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * The same pair is typed at registration and again at login, so the login can only succeed if
     * it matches what was registered.
     */
    private static final String PHONE = "13900001111", PASSWORD = "newpass99";

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Writes straight into the EditText with the given id, with no focus change or key events.
     */
    private static void set(RegisterActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // Backend.start is used rather than Backend.login, so no one is logged in until the new
        // account signs in below.
        OCSPApplication app = Backend.start();
        LoginActivity login = open(app);
        click(login, R.id.register);
        Intent intent = shadowOf(app).getNextStartedActivity();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        set(a, R.id.account_et, PHONE);
        click(a, R.id.btn_captcha);
        // The code is sent asynchronously; the store records it per phone, and the same value is
        // typed into the form.
        await(() -> StubServer.store().codeSentTo(PHONE) != null);
        set(a, R.id.password_et, PASSWORD);
        set(a, R.id.reconfirm_password_et, PASSWORD);
        set(a, R.id.nick_name_et, "Newbie");
        set(a, R.id.code_et, StubServer.store().codeSentTo(PHONE));
        set(a, R.id.invitation_et, "INV42");
        click(a, R.id.channel_select);
        // chooseChannel answers the picker the channel field opens; the store later shows the
        // chosen channel as Friend.
        chooseChannel(app);
        click(a, R.id.agreement_and_policy);
        click(a, R.id.btn_register);
        await(() -> StubServer.store().userByName(PHONE) != null);
        assertEquals("INV42", StubServer.store().userByName(PHONE).get("invitedBy").getAsString());
        assertEquals("Friend", StubServer.store().userByName(PHONE).get("inChannel").getAsString());

        // back on the login screen, the new account logs in
        // the server keeps the user before the app's reply is handled on the main thread
        Intent[] next = new Intent[1];
        // Each poll consumes one started intent, and the one-slot array keeps the first non-null
        // one, since a lambda can't assign to a local variable.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent back = next[0];
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        click(again, R.id.agree_check_box_text);
        type(again, PHONE, PASSWORD);
        click(again, R.id.login_bt_submit);
        // the channel came with the registration: no channel choice this time
        await(() -> app.getAuthToken() != null);
        assertNotNull(app.getAuthToken().getToken());
        // one registered in the app is an external tester, whom the account-cancel screen lets cancel
        assertEquals(com.heytap.ocsp.client.fenum.UserType.USER_TYPE_EXTERNAL.getValue(), app.getAuthToken().getUserType());
        // The LoginActivity start was consumed above, so the next start after the token is the one
        // into MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each agreement link of the registration form opens its own page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a tap finds its link through the text's real layout
    public void agreementLinksOpenTheirPages() {
        // Built with no intent and no login, because only local link taps are checked.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView line = a.findViewById(R.id.agreement_and_policy);
        Screens.tapText(line, a.getString(R.string.user_agreements));
        // Tapping the user_agreements text opens a page titled with the user_agreement string, so
        // these two resources are expected to differ.
        assertEquals(a.getString(R.string.user_agreement), shadowOf(a).getNextStartedActivity().getStringExtra("title"));
        Screens.tapText(line, a.getString(R.string.privacy_policy));
        assertEquals(a.getString(R.string.privacy_policy), shadowOf(a).getNextStartedActivity().getStringExtra("title"));
    }
}
