/*
 * Covers a vendor-account sign-in that has no matching user. The vendor login is refused with a
 * toast naming the phone, a password login with that phone offers a CommonTipsDialog2, and
 * accepting it opens RegisterBindActivity with the phone already filled. Sending and typing the
 * code and then binding makes the stub store tie the vendor id to a user for that phone, after
 * which the vendor login reaches MainActivity. A second test checks that the number bound is the
 * one in the field when the code is asked for, not the one in the intent.
 */
package com.heytap.ocsp.client.user.activity;

import static com.heytap.ocsp.client.common.activity.LoginActivityTest.chooseChannel;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.click;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.open;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.signInVendorAccount;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.type;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.vendorLogin;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.usercenter.accountsdk.AccountAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import com.heytap.ocsp.client.testing.Screens;

/** A vendor account with no user gets one through the register-bind form its phone number opens, then logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterBindActivityTest {
    private static final String PHONE = "13900139000";

    @After
    public void tearDown() {
        // The vendor account set through AccountAgent outlives the test's activities, so signing
        // in null clears it before the backend stops.
        AccountAgent.signIn(null);
        Backend.stop();
    }

    @Test
    public void unboundVendorAccountBindsItsPhoneThenLogsIn() throws Exception {
        OCSPApplication app = Backend.start();
        // The vendor account is signed in before the login screen opens, with the phone the server
        // names in its refusal.
        signInVendorAccount("vendor-2", PHONE);
        LoginActivity a = open(app);
        click(a, R.id.agree_check_box_text);
        // no user holds this vendor account yet: the server refuses and names its phone
        vendorLogin(a);
        // Both checks are needed because getTextOfLatestToast is null until a toast has been
        // shown.
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(PHONE));
        assertNull(app.getAuthToken());

        // logging in with that phone offers the register-bind form for it
        type(a, PHONE, "whatever1");
        click(a, R.id.login_bt_submit);
        // await hands back the dialog once the latest one is a showing CommonTipsDialog2;
        // returning null keeps it polling.
        Dialog offer = await(() -> ShadowDialog.getLatestDialog() instanceof CommonTipsDialog2
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        Screens.tap(offer.findViewById(2131298340));
        Intent bind = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterBindActivity.class.getName(), bind.getComponent().getClassName());

        RegisterBindActivity b = Robolectric.buildActivity(RegisterBindActivity.class, bind).setup().get();
        // The phone from the login screen is carried over into the bind form.
        assertEquals(PHONE, ((EditText) b.findViewById(R.id.accountEditText)).getText().toString());
        click(b, R.id.btnCaptcha);
        ((EditText) b.findViewById(R.id.codeEditText)).setText(await(() -> StubServer.store().codeSentTo(PHONE)));
        click(b, R.id.bindRegister);
        await(b::isFinishing);
        // The ssoid on the new user is the vendor id given to signInVendorAccount.
        assertEquals("vendor-2", StubServer.store().userByName(PHONE).get("ssoid").getAsString());

        // back on the login screen the vendor account now signs in as that user
        vendorLogin(a);
        // The first login screen is reused; the vendor login now leads to the channel choice, and
        // answering it yields the MainActivity start.
        Intent main = chooseChannel(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(PHONE, app.getAuthToken().getUsername());
    }

    /** A number changed on the form before its code is asked for is the one bound. */
    @Test
    public void bindsTheNumberTheCodeWasSentTo() throws Exception {
        OCSPApplication app = Backend.start();
        OCSPApplication.unsetValue = 1; // started past SplashActivity
        // as LoginActivity opens it, with the number first typed there
        RegisterBindActivity b = Robolectric.buildActivity(RegisterBindActivity.class, new Intent(app, RegisterBindActivity.class)
                .putExtra("accountName", "").putExtra("phoneNumber", "13900139999")).setup().get();
        ((EditText) b.findViewById(R.id.accountEditText)).setText(PHONE);
        click(b, R.id.btnCaptcha);
        await(() -> !b.findViewById(R.id.btnCaptcha).isClickable()); // the code was accepted
        ((EditText) b.findViewById(R.id.codeEditText)).setText(StubServer.store().codeSentTo(PHONE));
        click(b, R.id.bindRegister);
        await(b::isFinishing);
        // Only a user under PHONE is checked; the number from the intent is not looked up.
        assertNotNull(StubServer.store().userByName(PHONE));
    }
}
