package com.heytap.ocsp.client.task.activity.trial.material;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** C11: the trial materials the user sent are listed under "to audit" and open their detail. */
@RunWith(RobolectricTestRunner.class)
public class TrialSubmittedActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void submittedMaterialListed() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        answer.addProperty("taskId", 12);
        answer.addProperty("taskName", "Trial reward: unboxing photos");
        answer.addProperty("outId", 900);
        answer.addProperty("auditStatus", 0);
        answer.addProperty("createTime", "2024-02-01 10:00:00");
        StubServer.store().add("answers", answer);

        // as the reward screen's icon opens it: startTrialSubmitted(businessId, taskId, no item)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrialSubmittedActivity.class)
                .putExtra("trialType", 1).putExtra(Key.TASK_ID.name(), "12").putExtra(Key.TASK_ITEM_ID.name(), (String) null);
        TrialSubmittedActivity activity = Robolectric.buildActivity(TrialSubmittedActivity.class, intent).setup().get();
        View row = awaitText(activity.getWindow().getDecorView(), "ID:900");
        assertNotNull(row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(answer.get("id").getAsString(), detail.getStringExtra("taskAnswerDetailId"));
    }
}
