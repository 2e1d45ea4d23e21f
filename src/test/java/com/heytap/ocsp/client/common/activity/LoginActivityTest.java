package com.heytap.ocsp.client.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.common.view.dialog.ChannelDialog;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.util.ActivityNavigator;
import app.util.PreferenceStore;
import stubserver.StubServer;

/** B1/B2: logging in from LoginActivity as ActivityNavigator.startLogin opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    public static LoginActivity open(OCSPApplication app) {
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        ActivityNavigator.startLogin(app, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** A click as the user makes it: the bindings' debouncing listener takes the next one after the looper ran. */
    public static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(LoginActivity a, String account, String password) {
        ((EditText) a.findViewById(R.id.account_edit_text)).setText(account);
        ((EditText) a.findViewById(R.id.password_edit_text)).setText(password);
    }

    /** Picks the first entry channel in the dialog the first login shows and returns the started MainActivity intent. */
    public static Intent chooseChannel(OCSPApplication app) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof ChannelDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        RadioGroup group = d.findViewById(2131296659);
        await(() -> group.getChildCount() > 0);
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        d.findViewById(2131298340).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @After
    public void resetBuild() {
        Constants.IS_TRIAL = false;
    }

    @Test
    public void passwordLoginLandsOnMainWithTokenKept() throws Exception {
        OCSPApplication app = Backend.start();
        LoginActivity a = open(app);
        click(a, R.id.agree_check_box_text);
        type(a, Backend.USER, Backend.PASSWORD);
        click(a, R.id.login_bt_submit);

        Intent main = chooseChannel(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Friend", main.getStringExtra("channel"));
        assertNotNull(app.getAuthToken().getToken());
        // kept for the next start: the prefs hold the same token
        assertEquals(app.getAuthToken().getToken(), PreferenceStore.getUser(app).getToken());
    }

    @Test
    public void phoneCodeLoginLandsOnMain() throws Exception {
        OCSPApplication app = Backend.start();
        // a trial build on a device that offers phone login
        Constants.IS_TRIAL = true;
        ShadowSystemProperties.override("ro.ocsp.phone_login.supported", "true");
        LoginActivity a = open(app);
        click(a, R.id.agree_check_box_text);
        click(a, R.id.phone_login);
        type(a, Backend.USER, "");
        click(a, R.id.get_token_ok);
        await(() -> StubServer.store().codeSentTo(Backend.USER) != null);
        type(a, Backend.USER, StubServer.store().codeSentTo(Backend.USER));
        click(a, R.id.login_bt_submit);

        Intent main = chooseChannel(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNotNull(app.getAuthToken().getToken());
        // the code is used up
        assertNull(StubServer.store().codeSentTo(Backend.USER));
    }

    @Test
    public void refusedLoginsKeepUserOnLoginScreen() throws Exception {
        OCSPApplication app = Backend.start();
        LoginActivity a = open(app);
        // the agreement comes first
        type(a, Backend.USER, Backend.PASSWORD);
        click(a, R.id.login_bt_submit);
        assertEquals(a.getString(R.string.alert_sure), ShadowToast.getTextOfLatestToast());

        click(a, R.id.agree_check_box_text);
        // the app's own check: an empty password is not sent
        type(a, Backend.USER, "  ");
        click(a, R.id.login_bt_submit);
        assertEquals(a.getString(R.string.password_empty_tip), ShadowToast.getTextOfLatestToast());

        // the server's refusal is shown as it comes
        type(a, Backend.USER, "wrong999");
        click(a, R.id.login_bt_submit);
        await(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertNull(app.getAuthToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
