/*
 * Opens JumpActivity with VIEW intents built from the first H5 link prefix and reads the activity
 * it starts next. The route depends on process state. With unsetValue at -1 a task link ends at
 * the splash screen; after login and a started main screen the same link reaches the task detail.
 * The query's type chooses the target, id fills its extra, and a link with no type falls back to
 * the splash screen.
 */
package com.heytap.ocsp.client.oppopush;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.common.activity.SplashActivity;
import com.heytap.ocsp.client.common.fragment.internal.product.InternalDetailActivity;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.task.activity.simple.TaskDetailSimpleActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** An H5 task link opened from outside goes to the task while the app runs, and through the splash screen when it does not. */
@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds the activity through setup and returns the oldest start the application recorded and
     * the test has not yet read. Each call therefore consumes one start.
     */
    private static Intent open(String link) {
        Robolectric.buildActivity(JumpActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void taskLinkOpensTask() throws Exception {
        OCSPApplication.unsetValue = -1; // a new process
        // Type 1 with id 51: the same link is opened twice, first in a fresh process and then with
        // the main screen up.
        String link = GlobalVariable.h5_link_app.get(0) + "?type=1&id=51&title=Task%20one";
        assertEquals(SplashActivity.class.getName(), open(link).getComponent().getClassName());

        // Logging in and starting the main screen puts the app in the running state the second
        // open needs.
        Backend.login();
        MineTab.startMain();
        Intent task = open(link);
        assertEquals(TaskDetailSimpleActivity.class.getName(), task.getComponent().getClassName());
        // The id arrives as the string 51 under the name of the TASK_ID key.
        assertEquals("51", task.getStringExtra(Key.TASK_ID.name()));
    }

    @Test
    public void internalTestLinkWithoutIdOpensDetail() throws Exception {
        Backend.login();
        MineTab.startMain();
        // Type 26 with no id in the query.
        Intent detail = open(GlobalVariable.h5_link_app.get(0) + "?type=26");
        assertEquals(InternalDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra reads 0, not the -1 default, so the detail is started with businessId 0 when
        // the link has no id.
        assertEquals(0, detail.getIntExtra("businessId", -1));
    }

    @Test
    public void linkWithoutTypeStartsTheApp() {
        // Only an id, no type: the link starts the app through its splash screen.
        String link = GlobalVariable.h5_link_app.get(0) + "?id=51";
        assertEquals(SplashActivity.class.getName(), open(link).getComponent().getClassName());
    }
}
