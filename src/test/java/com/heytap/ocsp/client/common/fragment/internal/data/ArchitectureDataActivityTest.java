/*
 * Checks the build-data screen that the Mine grid's fifth tab opens. The test seeds feedback,
 * download and join rows into the stub server's store, then launches the screen from the intent
 * that MineTabs queued on a bare host activity. It then reads the DataViewFragment and
 * UserListFragment widgets once polling shows their data has loaded. Each step relies on the one
 * before it: the filter and the bind-task tab are used only after the first report has filled in.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.MineTabBean;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.MineTabs;
import stubserver.StubServer;

/** The architecture data view (Mine grid tab 5) shows the day-build report the server computes from its feedback and downloads; a filter choice reloads it; the bind-task tab shows each user's numbers. */
@RunWith(RobolectricTestRunner.class)
public class ArchitectureDataActivityTest {
    /**
     * Stops the backend after each test so that no store rows or login state carry over into the
     * next test.
     */
    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Parses the JSON text into an object and appends it to the named table, so each seed row
     * reads as one line.
     */
    static void add(String table, String json) {
        StubServer.store().add(table, JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void showsReportComputedFromFeedbackAndDownloads() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        // Three feedback rows for uid 1 (two with status 2, one with status 3) and two downloads
        // give the expected figures: 3 feedback, 2 valid, 2/3 shown to one decimal as 66.7%, and 2
        // downloads.
        add("feedbacks", "{\"uid\":1,\"businessId\":1,\"status\":2,\"createdAt\":\"2024-01-02 10:00:00\"}"); // accepted
        add("feedbacks", "{\"uid\":1,\"businessId\":1,\"status\":2,\"createdAt\":\"2024-01-03 10:00:00\"}");
        add("feedbacks", "{\"uid\":1,\"businessId\":1,\"status\":3,\"invalidReason\":\"duplicate\",\"createdAt\":\"2024-01-03 11:00:00\"}"); // rejected
        add("downloads", "{\"uid\":1,\"businessId\":1,\"createdAt\":\"2024-01-02 09:00:00\"}");
        add("downloads", "{\"uid\":1,\"businessId\":1,\"createdAt\":\"2024-01-03 09:00:00\"}");
        add("joins", "{\"uid\":1,\"taskId\":3,\"finished\":false}");

        // A plain activity is enough as the launcher, because openTab only needs a context to
        // start the data screen from.
        Activity mine = Robolectric.setupActivity(Activity.class);
        MineTabBean tab = new MineTabBean();
        tab.setTabType(5);
        MineTabs.openTab(mine, tab);
        // Builds the data screen from the intent that openTab queued on the launcher's shadow, so
        // that the intent's extras reach it.
        ArchitectureDataActivity data = Robolectric.buildActivity(ArchitectureDataActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // A one-slot array lets the polling lambda hand the fragment it finds back to the test.
        DataViewFragment[] view = new DataViewFragment[1];
        await(() -> {
            for (Fragment f : data.getSupportFragmentManager().getFragments()) if (f instanceof DataViewFragment) view[0] = (DataViewFragment) f;
            // The download count is checked because a non-empty download count shows that the
            // report request has finished and the holder is bound.
            return view[0] != null && view[0].viewHolder.totalDownloadNum.getText().length() > 0;
        });
        DataViewFragment.ViewHolder v = view[0].viewHolder;
        assertEquals("Demo App", v.appName.getText().toString());
        assertEquals("1", v.totalBuildTimes.getText().toString());
        assertEquals("3", v.feedbackNum.getText().toString());
        assertEquals("2", v.validNum.getText().toString());
        assertEquals("66.7%", v.validRatio.getText().toString());
        assertEquals("2", v.totalDownloadNum.getText().toString());

        // the year filter opens its list; choosing 2022 (no feedback that year) reloads the figures
        Screens.tap(v.yearLayout);
        RecyclerView years = view[0].popupWindow.getContentView().findViewById(R.id.recycler_view_pop);
        // The list builds its rows lazily, so the wait polls until the row at position 1 exists
        // before tapping it.
        Screens.tap(await(() -> years.findViewHolderForAdapterPosition(1)).itemView);
        // Waits for a feedback count of 0, which means the reload for the chosen year has finished
        // and bound its figures.
        await(() -> "0".contentEquals(v.feedbackNum.getText()));
        assertEquals("0", v.totalDownloadNum.getText().toString());

        // the bind-task tab: each user's joined tasks and valid / all feedback
        Screens.tap((View) Screens.awaitText(data.getWindow().getDecorView(), data.getString(2131821983)).getParent());
        UserListFragment[] users = new UserListFragment[1];
        await(() -> {
            for (Fragment f : data.getSupportFragmentManager().getFragments()) if (f instanceof UserListFragment) users[0] = (UserListFragment) f;
            // The holder and the first row are built after the fragment itself, so the wait also
            // checks for both.
            return users[0] != null && users[0].holder != null && users[0].holder.recyclerView.findViewHolderForAdapterPosition(0) != null;
        });
        UserListAdapter.UserListViewHolder row = (UserListAdapter.UserListViewHolder) users[0].holder.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("1", row.screenings.getText().toString());
        // the three above and the seed's two judged reports (one accepted, one rejected)
        assertEquals("3", row.strip1.getText().toString());
        // strip2 holds "/" plus the total plus the strip text: the 3 seeded here and the seed's 2
        // make 5, of which 2 + 1 = 3 are valid (strip1).
        assertEquals("/5" + data.getString(R.string.strip), row.strip2.getText().toString());
    }
}
