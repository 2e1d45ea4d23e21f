package com.heytap.ocsp.client.task.activity;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.findText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.util.ActivityStack;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.task.fragment.MyFinishedTaskFragment;
import com.heytap.ocsp.client.task.fragment.MyRunningTaskFragment;
import com.heytap.ocsp.client.task.fragment.MyTaskFragmentContainer;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** My tasks lists the running task the user has joined; the finished tab does not. The my-task tabs keep their lists once recreated. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void runningTaskListed() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        JsonObject join = new JsonObject();
        join.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        join.addProperty("taskId", 1);
        join.addProperty("finished", false);
        StubServer.store().add("joins", join);

        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "Try the demo app"));
        assertNull(findText(activity.getWindow().getDecorView(), "Tell us about your phone"));
    }

    /** The my-task tabs (running, finished) on a screen that is recreated (a rotation) still list the running and the finished task. */
    @Test
    public void recreatedTabsKeepTheirLists() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        join(1, false);
        join(2, true);
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ActivityStack.getInstance().addActivity(c.get()); // as the app's screens register: the task service finds the app through the top one
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyTaskFragmentContainer()).commitNow();
        ShadowLooper.idleMainLooper(); // the pager lays out its tabs
        c.recreate();
        FragmentManager tabs = c.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        View running = tabs.getFragments().stream().filter(f -> f instanceof MyRunningTaskFragment).findFirst().get().getView();
        View finished = tabs.getFragments().stream().filter(f -> f instanceof MyFinishedTaskFragment).findFirst().get().getView();
        assertNotNull(awaitText(running, "Try the demo app"));
        assertNull(findText(running, "Tell us about your phone"));
        Screens.tap((View) awaitText(c.get().getWindow().getDecorView(), "已完成").getParent()); // the finished tab
        assertNotNull(awaitText(finished, "Tell us about your phone"));
        assertNull(findText(finished, "Try the demo app"));
    }

    private static void join(long taskId, boolean finished) {
        JsonObject join = new JsonObject();
        join.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        join.addProperty("taskId", taskId);
        join.addProperty("finished", finished);
        StubServer.store().add("joins", join);
    }
}
