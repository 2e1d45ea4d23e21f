/*
 * Inserts one draft and one submitted OLC record straight into the local database. It then opens
 * the draft screen and checks that only the draft is listed, and that tapping it starts
 * AutoCatchActivity carrying that draft. Rows are written before the activity is built, so the
 * list finds them on its first load, and no server data is involved.
 */
package com.heytap.ocsp.client.olc.fragment;

import com.heytap.ocsp.client.testing.Screens;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.olc.OlcStatus;
import com.heytap.ocsp.client.olc.activity.AutoCatchActivity;
import com.heytap.ocsp.client.olc.activity.OlcDraftActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The draft screen lists the saved OLC drafts (not the submitted ones) and reopens one for submission. */
@RunWith(RobolectricTestRunner.class)
public class OlcDraftListFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds an OlcDraft with the given uuid and status and inserts it through the DAO, returning
     * the object it inserted.
     */
    private static OlcDraft draft(String uuid, int status) {
        OlcDraft draft = new OlcDraft();
        draft.setUuid(uuid);
        draft.setLabel("System problem");
        draft.setOlcStatus(status);
        DBManager.getDaoSession().getOlcDraftDao().insert(draft);
        return draft;
    }

    @Test
    public void draftsAreListedAndReopened() throws Exception {
        OCSPApplication app = Backend.login();
        draft("draft-1", OlcStatus.DRAFT.value);
        draft("sent-1", OlcStatus.OLC_CURRENT_STATUS_SUBMITTED.value);

        OlcDraftActivity activity = Robolectric.buildActivity(OlcDraftActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(com.heytap.ocsp.client.R.id.recyclerView);
        // Two rows exist but only one is listed: the row with the submitted status is left out.
        assertEquals(1, list.getAdapter().getItemCount());

        // Rows are laid out after the adapter fills, so the holder for position 0 is polled until
        // it exists, and then its item view is tapped.
        Screens.tap(Screens.await(() -> {
            RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(0);
            return item == null ? null : item.itemView;
        }));
        ShadowLooper.idleMainLooper();
        // The start is read from the application's record of started activities after idling has
        // run the tap's work.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(AutoCatchActivity.class.getName(), started.getComponent().getClassName());
        // The draft travels as the serializable olcDraft extra; its uuid shows the tapped row was
        // draft-1, not sent-1.
        assertEquals("draft-1", ((OlcDraft) started.getSerializableExtra("olcDraft")).getUuid());
    }
}
