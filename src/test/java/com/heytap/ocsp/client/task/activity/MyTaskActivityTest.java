/*
 * Adds an unfinished join on task 1 for the logged-in user and opens MyTaskActivity. It then
 * checks that the joined task's title appears and that the questionnaire's title, which has no
 * join row here, is absent.
 */
package com.heytap.ocsp.client.task.activity;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.findText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** My tasks lists the running task the user has joined; the finished tab does not. */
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
        // The uid is read from the stub store's own user row for Backend.USER, so the join belongs
        // to that user rather than to a fixed id.
        join.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        join.addProperty("taskId", 1);
        join.addProperty("finished", false);
        StubServer.store().add("joins", join);

        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "Try the demo app"));
        // findText looks once without waiting. It runs after awaitText has seen the list filled,
        // so an absence here does not just mean the list is still loading.
        assertNull(findText(activity.getWindow().getDecorView(), "Tell us about your phone"));
    }
}
