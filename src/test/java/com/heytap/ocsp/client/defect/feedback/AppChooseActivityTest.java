/*
 * Follows app feedback from the main screen. With a joined task seeded in the store, a demo app
 * installed and the overlay permission granted, the feedback tab's button starts the app chooser.
 * The chooser is built from that intent and its demo app row is tapped. The test then checks that
 * the floating collecting service was started and that the current draft bug, loaded deep from the
 * local database, belongs to the chosen app's package.
 */
package com.heytap.ocsp.client.defect.feedback;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.heytap.nearx.uikit.widget.NearBottomNavigationView;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.service.FloatingBugCollectingService;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.defect.upload.BugReportManager;
import com.heytap.ocsp.client.defect.upload.SubmitActivityTest;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import stubserver.StubServer;

/** The main screen's feedback button opens the app chooser; picking an app starts the floating collector and a draft. */
@RunWith(RobolectricTestRunner.class)
public class AppChooseActivityTest {

    @After
    public void tearDown() {
        // Stops the backend after the test.
        Backend.stop();
    }

    @Test
    public void pickedAppStartsCollecting() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // Seeds an unfinished join of user 1 on task 1 in the store.
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        SubmitActivityTest.demoApp(app);
        // Granted because app feedback starts nothing without the overlay permission, as
        // FeedbackChooseWhichActivityTest checks.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = MineTab.startMain();
        ((NearBottomNavigationView) main.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(MainTabEnum.MAIN_TAB_FEEDBACK.menuIid);
        Screens.tap(main.findViewById(R.id.btn_feedback));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AppChooseActivity.class.getName(), intent.getComponent().getClassName());

        AppChooseActivity choose = Robolectric.buildActivity(AppChooseActivity.class, intent).setup().get();
        // Waits for the chooser's list to show the demo app's label, which demoApp installed.
        View item = awaitText(choose.getWindow().getDecorView(), "Demo App");
        Screens.tapRow(item);
        // Picking an app finishes the chooser, so the started service is checked only after that.
        await(choose::isFinishing);
        Intent service = shadowOf(app).getNextStartedService();
        // Started services come out of a queue in order; the loop skips every one that is not the
        // floating collector and ends at null if none matches.
        while (service != null && (service.getComponent() == null || !service.getComponent().getClassName().equals(FloatingBugCollectingService.class.getName()))) {
            service = shadowOf(app).getNextStartedService();
        }
        assertNotNull(service);
        // loadDeep resolves the draft's related app, so its package name must be the one of the
        // demo app that was picked.
        assertEquals("com.example.demo", DBManager.getDaoSession().getBugInfoDao()
                .loadDeep(BugReportManager.getInstance().getCurrentBugInfo().getId()).getApp().getPackageName());
    }
}
