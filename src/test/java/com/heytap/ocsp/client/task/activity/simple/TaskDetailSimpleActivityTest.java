package com.heytap.ocsp.client.task.activity.simple;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** C3: a simple test task opened as routeByCode opens it is joined through the participate dialog. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailSimpleActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void joinSimpleTask() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailSimpleActivity.class)
                .putExtra(Key.TASK_ID.name(), "1").putExtra("scroll", false);
        TaskDetailSimpleActivity activity = Robolectric.buildActivity(TaskDetailSimpleActivity.class, intent).setup().get();
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "Try the demo app"));
        assertEquals(activity.getString(R.string.join_task), activity.joinText.getText().toString());

        Screens.tap(activity.joinText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(2131298340));
        assertNotNull(awaitText(activity.getWindow().getDecorView(), activity.getString(R.string.have_download)));
        assertEquals(1, StubServer.store().where("joins", "taskId", 1).size());
    }
}
