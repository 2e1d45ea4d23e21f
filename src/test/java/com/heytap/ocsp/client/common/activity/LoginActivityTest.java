package com.heytap.ocsp.client.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.common.view.dialog.ChannelDialog;
import com.heytap.ocsp.client.common.view.dialog.OppoLoginDialog;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import app.util.ActivityNavigator;
import app.util.PreferenceStore;
import com.heytap.usercenter.accountsdk.AccountAgent;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import stubserver.StubServer;

/** Logging in from LoginActivity as ActivityNavigator.startLogin opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    public static LoginActivity open(OCSPApplication app) {
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        ActivityNavigator.startLogin(app, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** A click as the user makes it: the bindings' debouncing listener takes the next one after the looper ran. */
    public static void click(android.app.Activity a, int id) {
        Screens.tap(a.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    public static void type(LoginActivity a, String account, String password) {
        ((EditText) a.findViewById(R.id.account_edit_text)).setText(account);
        ((EditText) a.findViewById(R.id.password_edit_text)).setText(password);
    }

    /** Picks the first entry channel in the dialog the first login shows and returns the started MainActivity intent. */
    public static Intent chooseChannel(OCSPApplication app) throws InterruptedException {
        Dialog d = Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ChannelDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        RadioGroup group = d.findViewById(2131296659);
        Screens.await(() -> group.getChildCount() > 0);
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        Screens.tap(d.findViewById(2131298340));
        return shadowOf(app).getNextStartedActivity();
    }

    @After
    public void resetBuild() {
        Constants.IS_TRIAL = false;
        AccountAgent.signIn(null);
    }

    /** Signs a vendor account in on the device's account app (the stand-in's test call); the profile comes Base64-encoded. */
    public static void signInVendorAccount(String ssoid, String phone) {
        BasicUserInfo info = new BasicUserInfo();
        info.ssoid = b64(ssoid);
        info.accountName = b64("vendor-" + ssoid);
        info.userName = b64("Vendor user");
        info.boundPhone = b64(phone);
        info.boundEmail = b64("");
        info.countryCallingCode = "+86";
        SignInAccount account = new SignInAccount();
        account.isLogin = true;
        account.token = "account-token-" + ssoid;
        account.userInfo = info;
        AccountAgent.signIn(account);
        ShadowBuild.setBrand("oppo");
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    /** Taps the vendor login and agrees in the consent dialog the authorization shows first. */
    public static void vendorLogin(LoginActivity a) throws InterruptedException {
        click(a, R.id.opp_account_login);
        Dialog consent = Screens.await(() -> ShadowDialog.getLatestDialog() instanceof OppoLoginDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        ((CheckBox) consent.findViewById(2131296421)).setChecked(true);
        Screens.tap(consent.findViewById(2131298340));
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

    /** Signing in with "sign in automatically" keeps the account for the silent re-login, but not a password read back off the device. */
    @Test
    public void autoLoginKeepsNoReadablePassword() throws Exception {
        OCSPApplication app = Backend.start();
        LoginActivity a = open(app);
        click(a, R.id.checkB_auto_login);
        click(a, R.id.agree_check_box_text);
        type(a, Backend.USER, Backend.PASSWORD);
        click(a, R.id.login_bt_submit);
        chooseChannel(app);

        String kept = app.getSharedPreferences("common_message", Context.MODE_PRIVATE).getString("user_login_account", "");
        assertTrue(kept, kept.contains(b64(Backend.USER)));
        assertFalse(kept, kept.contains(b64(Backend.PASSWORD)) || kept.contains(Backend.PASSWORD));
    }

    @Test
    public void signInOpensTheOneMainActivityAndReportsTheChannel() throws Exception {
        OCSPApplication app = Backend.start();
        // one MainActivity: the screens' plain intents back to it reach the running one instead of stacking another
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0).launchMode);
        LoginActivity a = open(app);
        click(a, R.id.agree_check_box_text);
        type(a, Backend.USER, Backend.PASSWORD);
        click(a, R.id.login_bt_submit);

        Intent main = chooseChannel(app);
        // the sign-in clears the task (a tourist's MainActivity too), so a fresh MainActivity reads the channel in onCreate
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Screens.await(() -> "Friend".equals(StubServer.store().userByName(Backend.USER).get("inChannel").getAsString()));
    }

    /** The pixel in the middle of the row's radio sign, as the row draws it. */
    private static int signPixel(RadioButton row) {
        Bitmap b = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(b));
        Rect sign = row.getButtonDrawable().getBounds();
        return b.getPixel(sign.centerX(), sign.centerY());
    }

    /** The channel row the user taps is drawn checked: its radio sign differs from the other rows'. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows are drawn to see their signs
    public void tappedChannelRowShowsChosen() throws Exception {
        Backend.start();
        LoginActivity a = open((OCSPApplication) RuntimeEnvironment.getApplication());
        click(a, R.id.agree_check_box_text);
        type(a, Backend.USER, Backend.PASSWORD);
        click(a, R.id.login_bt_submit);
        Dialog d = Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ChannelDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        RadioGroup group = d.findViewById(2131296659);
        Screens.await(() -> group.getChildCount() > 1);
        RadioButton chosen = (RadioButton) Screens.tap(group.getChildAt(0));
        assertTrue(chosen.isChecked());
        assertNotEquals(signPixel((RadioButton) group.getChildAt(1)), signPixel(chosen));
    }

    @Test
    public void vendorAccountLoginLandsOnMainWithTokenKept() throws Exception {
        OCSPApplication app = Backend.start();
        // the seeded user is bound to this vendor account
        StubServer.store().userByName(Backend.USER).addProperty("ssoid", "vendor-1");
        signInVendorAccount("vendor-1", Backend.USER);
        LoginActivity a = open(app);
        click(a, R.id.agree_check_box_text);
        vendorLogin(a);

        Intent main = chooseChannel(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Backend.USER, app.getAuthToken().getUsername());
        assertEquals(app.getAuthToken().getToken(), PreferenceStore.getUser(app).getToken());
        // authorized through the account service, and the code was used up by the login
        assertEquals(1, StubServer.store().rows("oauthSessions").size());
        assertTrue(StubServer.store().rows("oauthCodes").isEmpty());
    }

    @Test
    public void vendorLoginNeedsVendorDeviceAndSignedInAccount() throws Exception {
        OCSPApplication app = Backend.start();
        LoginActivity a = open(app);
        click(a, R.id.agree_check_box_text);
        // another maker's device: no account login
        click(a, R.id.opp_account_login);
        assertEquals(a.getString(R.string.oppo_login_unsupported), ShadowToast.getTextOfLatestToast());

        // a vendor device whose account app has no account signed in: its answer is shown, nothing is authorized
        ShadowBuild.setBrand("realme");
        click(a, R.id.opp_account_login);
        Screens.await(() -> "3040 no account signed in".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.store().rows("oauthSessions").isEmpty());
        assertNull(app.getAuthToken());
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
        type(a, Backend.USER, Screens.await(() -> StubServer.store().codeSentTo(Backend.USER)));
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
        Screens.await(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app.getAuthToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
