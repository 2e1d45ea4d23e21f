/*
 * Opens an internal-test task through JumpRouter the way a task list row does, then drives its
 * detail screen. The flow is: claim the task, open the drawer, open history, and open personnel.
 * Each child screen is built from the intent the detail screen queued, and the test polls for
 * loaded data before it asserts. A seeded download row for task 3 gives the history and personnel
 * pages something to list.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.JumpRouter;
import stubserver.StubServer;

/** An internal-test task from its route: detail, claim (collect), history, personnel. */
@RunWith(RobolectricTestRunner.class)
public class InternalTaskDetailActivityTest {
    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void showsTaskClaimsItAndOpensHistoryAndPersonnel() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        // One download by uid 1 for task 3, so the history and personnel pages have data to show.
        StubServer.store().add("downloads", JsonParser.parseString("{\"uid\":1,\"taskId\":3,\"businessId\":1,\"createdAt\":\"2024-02-01 10:00:00\"}").getAsJsonObject());

        // a task list row of type 100 (TaskListFragment -> JumpRouter)
        Activity list = Robolectric.setupActivity(Activity.class);
        // Route code 100 with id "3" queues InternalTaskDetailActivity on the host; the next line
        // builds it from that intent.
        JumpRouter.routeByCode(list, 100, "3", false);
        InternalTaskDetailActivity detail = Robolectric.buildActivity(InternalTaskDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits for the title to fill in, which shows the task detail has loaded before its fields
        // are read.
        await(() -> detail.title.getText().length() > 0);
        assertEquals("Demo App", detail.appName.getText().toString());
        assertEquals("Demo App 1.0 internal test", detail.title.getText().toString());

        Screens.tap(detail.subscriptionImage);
        // The subscription image's tag turns TRUE once the claim succeeds, and the store then
        // holds one collects_biz row for uid 1.
        await(() -> Boolean.TRUE.equals(detail.subscriptionImage.getTag()));
        assertEquals(1, StubServer.store().where("collects_biz", "uid", 1).size());

        Screens.tap(detail.drawerImage);
        // the drawer slides in, frame by frame, before its rows can be tapped
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        await(() -> {
            // Each draw moves the slide-in on by a frame; historyTaskLayout reports shown only
            // once the drawer has opened.
            detail.getWindow().getDecorView().draw(frame);
            return detail.historyTaskLayout.isShown();
        });
        Screens.tap(detail.historyTaskLayout);
        InternalTaskHistoryActivity history = Robolectric.buildActivity(InternalTaskHistoryActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The history list fills in asynchronously; its first entry is the seeded task 3.
        await(() -> !history.taskList.isEmpty());
        assertEquals("3", history.taskList.get(0).getTaskId());

        Screens.tap(detail.downloadPersonNumLayout);
        InternalTaskPersonActivity person = Robolectric.buildActivity(InternalTaskPersonActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TaskPersonFragment[] page = new TaskPersonFragment[1];
        // The person pages are added as fragments, so the test polls the fragment manager until a
        // TaskPersonFragment appears.
        await(() -> {
            for (Fragment f : person.getSupportFragmentManager().getFragments()) if (f instanceof TaskPersonFragment) page[0] = (TaskPersonFragment) f;
            return page[0] != null;
        });
        assertEquals("Tester", page[0].personList.get(0).getName());
    }
}
