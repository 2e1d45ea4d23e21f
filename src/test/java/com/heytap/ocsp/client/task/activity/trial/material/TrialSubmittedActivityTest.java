/*
 * Lists the trial materials the user sent, which are seeded straight into the stub server's
 * answers table. Each test seeds with answer(), opens TrialSubmittedActivity with open() as the
 * reward screen does, and reads rows by their "ID:" text. One test checks that an unaudited
 * material is listed and that its row opens the detail with the stored id. The other switches tabs
 * through page() to check that approved and rejected materials each show only on their own page.
 */
package com.heytap.ocsp.client.task.activity.trial.material;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** The trial materials the user sent are listed under "to audit" and open their detail; audited ones under Approved or Rejected. */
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
        // auditStatus 0 with auditResult false is an unaudited material, so it belongs on the "to
        // audit" page.
        JsonObject answer = answer(900, 0, false);
        TrialSubmittedActivity activity = open();
        View row = awaitText(activity.getWindow().getDecorView(), "ID:900");
        assertNotNull(row);
        // Climbs from the text to the list's item view, the direct child of the RecyclerView,
        // which is what takes the tap.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The id compared here is the one the store assigned in add, so the detail is opened for
        // the seeded row.
        assertEquals(answer.get("id").getAsString(), detail.getStringExtra("taskAnswerDetailId"));
    }

    @Test
    public void approvedAndRejectedListTheirOwnMaterials() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        // Both materials are audited (2); auditResult alone decides that 901 is approved and 902
        // rejected.
        answer(901, 2, true);
        answer(902, 2, false);
        TrialSubmittedActivity activity = open();
        View approved = page(activity, R.string.trial_string_562);
        awaitText(approved, "ID:901");
        // findText returns null without waiting, so this only checks what the page already shows
        // after 901 has appeared.
        assertNull(Screens.findText(approved, "ID:902"));
        View rejected = page(activity, R.string.trial_string_563);
        awaitText(rejected, "ID:902");
        assertNull(Screens.findText(rejected, "ID:901"));
    }

    /** A material the user sent for the trial's reward task, as the server keeps it once audited (auditStatus 2) or not (0). */
    static JsonObject answer(int outId, int auditStatus, boolean auditResult) {
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        answer.addProperty("taskId", 12);
        answer.addProperty("taskName", "Trial reward: unboxing photos");
        answer.addProperty("outId", outId);
        answer.addProperty("auditStatus", auditStatus);
        answer.addProperty("auditResult", auditResult);
        answer.addProperty("createTime", "2024-02-01 10:00:00");
        // add returns the stored object, including the id the store gives it.
        return StubServer.store().add("answers", answer);
    }

    /** As the reward screen's icon opens it: startTrialSubmitted(businessId, taskId, no item). */
    static TrialSubmittedActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrialSubmittedActivity.class)
                .putExtra("trialType", 1).putExtra(Key.TASK_ID.name(), "12").putExtra(Key.TASK_ITEM_ID.name(), (String) null);
        return Robolectric.buildActivity(TrialSubmittedActivity.class, intent).setup().get();
    }

    /** Taps the tab titled title and hands back the page it shows. */
    static View page(TrialSubmittedActivity activity, int title) throws InterruptedException {
        // The title's parent is the tab view, so tapping it switches the pager.
        Screens.tap((View) Screens.awaitText(activity.getWindow().getDecorView(), activity.getString(title)).getParent());
        // The ViewPager2's first child is its internal RecyclerView, which holds one view holder
        // per page.
        RecyclerView pages = (RecyclerView) activity.viewPager2.getChildAt(0);
        // The holder for the current page only exists once the pager has laid it out, so it is
        // polled until it is not null.
        return Screens.await(() -> pages.findViewHolderForAdapterPosition(activity.viewPager2.getCurrentItem())).itemView;
    }
}
