/*
 * Runs a task search on TaskSearchActivity and checks which task names appear in its view tree.
 * The key "demo" should match names in either case, across common and internal tasks, and should
 * leave out tasks whose names lack it.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.findText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task search (opened from the task tab's search icon) lists the tasks, common and internal, whose name holds the key in any case. */
@RunWith(RobolectricTestRunner.class)
public class TaskSearchActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void searchFindsMatchingTask() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        // Built without an intent, the search screen starts empty until the search button is
        // tapped.
        TaskSearchActivity activity = Robolectric.buildActivity(TaskSearchActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        ((EditText) activity.findViewById(R.id.main_search)).setText("demo");
        Screens.tap(activity.findViewById(R.id.main_search_btn));
        // awaitText polls until the text appears, because the results come back asynchronously.
        assertNotNull(awaitText(root, "Try the demo app"));
        assertNotNull(awaitText(root, "Demo App")); // the internal task "Demo App 1.0 internal test", by its app: the key's case aside
        // findText does not wait, but it runs only after the matching results have shown, so a
        // missing row here means it was filtered out.
        assertNull(findText(root, "Tell us about your phone"));
    }
}
