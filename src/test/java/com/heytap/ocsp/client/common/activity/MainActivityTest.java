/*
 * Drives MainActivity under Robolectric against the stub backend and checks what the screen makes
 * of the server's data. The tests cover the bottom tabs built from the role's menu, the
 * privacy-upgrade prompt and its logged consent, the switch-account path after the role fails to
 * load, and the double back press. setUp signs in through Backend and sets the application flag
 * and preference that the splash route would otherwise leave behind. Each test edits the stub
 * store before it builds the activity, because the activity reads that data while it loads.
 * tearDown stops the backend after every test.
 */
package com.heytap.ocsp.client.common.activity;

import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.google.gson.JsonObject;
import com.heytap.nearx.uikit.widget.NearBottomNavigationView;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.dialog.PrivacyUpgradeDialog;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;

import app.util.SpUtil;
import stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.heytap.ocsp.client.testing.Screens;


/** MainActivity for the signed-in seeded user against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The signed-in application from Backend.login, used for preferences, the package-manager
     * shadow, the auth token and the sent broadcasts.
     */
    private OCSPApplication app;

    @Before
    public void setUp() throws Exception {
        // This must come first in setUp, because the preference written below goes into this
        // application's storage.
        app = Backend.login();
        // Started from the splash screen, as the program does; no Monday check-in dialog in front.
        OCSPApplication.unsetValue = 1;
        SpUtil.putValues(app, new SpUtil.KeyValue("CHECK_IN_DIALOG", Long.MAX_VALUE));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }


    @Test
    public void signedInUserGetsTheTabsOfTheServerRole() throws Exception {
        // setup() runs the activity through create, start and resume, but the role arrives
        // asynchronously, so the menu is read only after the loading layout has gone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loading = main.findViewById(R.id.ll_load_user_role);
        // await polls the condition until it holds; the loading layout turning GONE is taken as
        // the sign that the role response has been applied to the bar.
        await(() -> loading.getVisibility() == View.GONE);

        Menu menu = ((NearBottomNavigationView) main.findViewById(R.id.main_bottom_navigation)).getMenu();
        // The expected tab count comes from the first seeded role row's userMenu array, so the
        // check follows whatever the stub seeds rather than a fixed number.
        JsonObject role = StubServer.store().rows("roles").get(0);
        assertEquals(role.getAsJsonArray("userMenu").size(), menu.size());
        // Community must come first and Mine last, however many tabs sit between them.
        assertEquals(MainTabEnum.MAIN_TAB_COMMUNITY.menuIid, menu.getItem(0).getItemId());
        assertEquals(MainTabEnum.MAIN_TAB_MINE.menuIid, menu.getItem(menu.size() - 1).getItemId());
    }

    @Test
    public void defaultTabIsSelectedWhenTheRoleAlsoNamesATabTheAppLacks() throws Exception {
        JsonObject other = new JsonObject();
        other.addProperty("id", 9);
        other.addProperty("name", "Other");
        // Replaces the role's first menu entry with an id 9 entry named "Other", which no
        // MainTabEnum matches, before the activity fetches the role.
        StubServer.store().rows("roles").get(0).getAsJsonArray("userMenu").set(0, other);
        // With Mine stored as the default tab, the selection must land on Mine even though the
        // role names a tab the app lacks.
        SpUtil.putValues(app, new SpUtil.KeyValue("main_default_tab", MainTabEnum.MAIN_TAB_MINE.menuIid));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loading = main.findViewById(R.id.ll_load_user_role);
        await(() -> loading.getVisibility() == View.GONE);

        NearBottomNavigationView bar = main.findViewById(R.id.main_bottom_navigation);
        // The count is pinned at four here rather than taken from the stub, so it changes if the
        // seeded menu changes.
        assertEquals(4, bar.getMenu().size());
        assertEquals(MainTabEnum.MAIN_TAB_MINE.menuIid, bar.getSelectedItemId());
    }

    @Test
    public void changedPrivacyPolicyAfterAnUpdateIsAskedAndTheConsentLogged() throws Exception {
        // Sets lastUpdateTime one millisecond after firstInstallTime, so the package looks updated
        // rather than freshly installed.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.lastUpdateTime = info.firstInstallTime + 1;
        // The user agreed once, before the policy's current version came out.
        StubServer.store().rows("privacy").get(0).addProperty("createdAt", "2099-01-01 00:00:00");
        JsonObject agreed = new JsonObject();
        agreed.addProperty("uid", 1);
        agreed.addProperty("opType", 1);
        // This opType 1 log for uid 1 stands for the earlier agreement; the tap below must add a
        // separate opType 2 log.
        StubServer.store().add("agreeLogs", agreed);

        Robolectric.buildActivity(MainActivity.class).setup();
        // The prompt is shown asynchronously after the privacy check, so the latest dialog is
        // polled until it is a PrivacyUpgradeDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof PrivacyUpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyUpgradeDialog);
        // Taps the dialog's view by its raw resource id; the wait that follows covers the consent
        // request reaching the stub.
        Screens.tap(dialog.findViewById(2131298340));
        await(() -> StubServer.store().where("agreeLogs", "opType", 2).size() > 0);

        // Exactly one opType 2 log, so a single tap records consent only once.
        assertEquals(1, StubServer.store().where("agreeLogs", "opType", 2).size());
        // The user id followed by a dash must appear in the stored user_name_list string.
        assertTrue(SpUtil.getString(app, "user_name_list").contains(app.getAuthToken().getUserId() + "-"));
    }

    @Test
    public void switchAccountAfterARoleErrorSignsOutAndOpensLogin() throws Exception {
        // An empty roles table makes the role load fail, which is the state that shows the
        // switch-account view.
        StubServer.store().rows("roles").clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View switchAccount = main.findViewById(R.id.tv_switch_account);
        await(() -> switchAccount.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, switchAccount.getVisibility());

        Screens.tap(switchAccount);

        // The sign-out happens within the tap: the token is null, the activity is finishing and
        // LoginActivity has been started, all checked without waiting.
        assertNull(app.getAuthToken());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackPressClosesEveryScreenAndTheFloatingMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same key event is reused for both presses; only the second press may finish the
        // activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);

        assertTrue(main.isFinishing());
        boolean closed = false;
        // Every broadcast the application sent is scanned, so the close action is found whatever
        // else was sent before it.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            closed |= "com.heytap.ocsp.client.FLOAT_MENU_SWITCH_CLOSE".equals(sent.getAction());
        }
        assertTrue(closed);
    }
}
