/*
 * Opens the reward child (id 12), taps its task button to start the upload screen, and fills and
 * submits that screen through the upload helper. It then checks the stored answer, feeds the
 * upload's result back to the reward screen and cycles the screen's lifecycle. The text watcher
 * confirms that the reload rebinds the status, and that the server's data keeps it done. The
 * static upload helper is shared with the complex-task test, which reaches the same upload screen.
 */
package com.heytap.ocsp.client.task.activity.trial;

import static com.heytap.ocsp.client.testing.Screens.await;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.findText;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Trial reward material is written on the upload screen the reward task opens; the server keeps it for audit and the task shows done. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTrialChildRewardActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Fills the upload screen opened by intent with a description, submits it and waits until it closes with its result. */
    static Activity upload(Intent intent) throws InterruptedException {
        // Fails early if the intent is for any screen other than the upload screen, since the view
        // ids below belong to it.
        assertEquals(UpLoadFileActivity.class.getName(), intent.getComponent().getClassName());
        // the user has let the app read the location it sends with feedback
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity upload = Robolectric.buildActivity(UpLoadFileActivity.class, intent).setup().get();
        ((EditText) upload.findViewById(R.id.content_des)).setText("All parts in the box");
        // The upload button is checked by tap: it must be shown, sized and on screen, or the test
        // fails.
        tap(upload.findViewById(R.id.btn_upload));
        // the upload steps follow each other with 200 ms delays on the main looper
        await(upload::isFinishing);
        // The finished activity is returned so callers can read its title and result code.
        return upload;
    }

    @Test
    public void submitRewardMaterial() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailTrialChildRewardActivity.class)
                .putExtra(Key.TRAIL_CHILD_TASK.name(), "12");
        ActivityController<TaskDetailTrialChildRewardActivity> screen =
                Robolectric.buildActivity(TaskDetailTrialChildRewardActivity.class, intent).setup();
        TaskDetailTrialChildRewardActivity reward = screen.get();
        assertNotNull(awaitText(reward.getWindow().getDecorView(), "Trial reward: unboxing photos"));
        // Tapping viewTask starts the upload screen; the intent is captured next and run through
        // upload.
        tap(reward.viewTask);

        Intent started = Shadows.shadowOf(reward).getNextStartedActivity();
        Activity upload = upload(started);
        assertNotNull(findText(upload.getWindow().getDecorView(), "Submit feedback")); // the title of a first upload, not a supplement
        assertEquals("Submitted", ShadowToast.getTextOfLatestToast()); // the toast the earphone form shares
        // The store is queried with taskId as the String "12", the form in which the submitted
        // answer holds it.
        List<JsonObject> answers = StubServer.store().where("answers", "taskId", "12");
        assertEquals(1, answers.size());
        assertEquals("All parts in the box", answers.get(0).get("desc").getAsString());
        // auditStatus 0 means the answer has not been audited yet, matching the unaudited answers
        // built in TrialSubmittedActivityTest.
        assertEquals(0, answers.get(0).get("auditStatus").getAsInt());
        // the upload's result turns the reward's status to done
        Shadows.shadowOf(reward).receiveResult(started, Shadows.shadowOf(upload).getResultCode(), null);
        // The status text is compared with a resource string, so the check follows the app's own
        // wording.
        assertNotNull(awaitText(reward.getWindow().getDecorView(), reward.getString(2131823390)));
        // back on the reward screen the task is loaded again, and the server's answer keeps it done
        TextView status = reward.findViewById(R.id.finish_status);
        // The counter tells the test that the status was bound again after the reload; without it,
        // the final assert could pass on the text left from before the restart.
        AtomicInteger rebound = new AtomicInteger();
        status.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { rebound.incrementAndGet(); }
        });
        // Drives the screen away and back as leaving and returning would; the restart makes the
        // screen load the task again.
        screen.pause().stop().restart().start().resume();
        await(() -> rebound.get() > 0);
        assertEquals(reward.getString(2131823390), status.getText().toString());
    }
}
