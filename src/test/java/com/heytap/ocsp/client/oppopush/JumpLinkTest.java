/*
 * Resolves a browsable VIEW intent for an H5 task link through the package manager, so the
 * manifest's intent filter decides which activity receives it. It then runs JumpActivity with that
 * intent. After login and a started main screen, the task detail opens with the link's id.
 */
package com.heytap.ocsp.client.oppopush;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.heytap.ocsp.client.OCSPApplication;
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

/** A shared task link opened from a browser reaches JumpActivity through the manifest and opens the task. */
@RunWith(RobolectricTestRunner.class)
public class JumpLinkTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void browserTaskLinkResolvesToJumpActivityAndOpensTheTask() throws Exception {
        OCSPApplication app = Backend.login();
        MineTab.startMain();
        // CATEGORY_BROWSABLE is added as a browser adds it; Android resolves the intent only to an
        // activity whose filter lists that category.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalVariable.h5_link_app.get(0) + "?type=1&id=3"))
                .addCategory(Intent.CATEGORY_BROWSABLE);

        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(JumpActivity.class.getName(), target.activityInfo.name);
        // setClassName pins the resolved component, so the activity built is the one the package
        // manager chose.
        Robolectric.buildActivity(JumpActivity.class, view.setClassName(app, target.activityInfo.name)).setup();

        // MineTab.next returns the start of TaskDetailSimpleActivity; id 3 from the query arrives
        // as the string 3.
        Intent task = MineTab.next(TaskDetailSimpleActivity.class);
        assertEquals("3", task.getStringExtra(Key.TASK_ID.name()));
    }
}
