/*
 * Verifies that the monthly ranking screen orders users by points earned this month. Points are
 * seeded as pointsLog rows tagged with the current month, and a second user gives the logged-in
 * uid 1 a rival. The test reads the podium header and the first list row once the screen's load
 * has filled them.
 */
package com.heytap.ocsp.client.mine.rank;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.Supplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MonthlyRankingsActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Adds one pointsLog row for uid, tagged with the current month so it counts toward this
     * month's ranking whenever the test runs.
     */
    static void earn(long uid, long points) {
        JsonObject e = new JsonObject();
        e.addProperty("uid", uid);
        e.addProperty("points", points);
        // LocalDate.toString is ISO yyyy-MM-dd, so the first seven characters are the year-month
        // key.
        e.addProperty("monthDate", LocalDate.now().toString().substring(0, 7));
        StubServer.store().add("pointsLog", e);
    }

    /** This month's ranking puts the user who earned most on top, with the points earned, in the podium and the list. */
    @Test
    public void ranksUsersByPointsThisMonth() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        JsonObject other = new JsonObject();
        other.addProperty("uid", 2);
        other.addProperty("nickname", "Runner");
        StubServer.store().add("users", other);
        // uid 2 earns 300 against uid 1's 120, so Runner must take first place with 300.
        earn(1, 120);
        earn(2, 300);
        MonthlyRankingsActivity activity = Robolectric.buildActivity(MonthlyRankingsActivity.class).setup().get();
        await(() -> "Runner".contentEquals(activity.contentHolder.top1Name.getText()));
        assertEquals("300", activity.contentHolder.top1Num.getText().toString());
        // the list under the header starts with the same user, ranked 1
        activity.rankingRv.scrollToPosition(1);
        View row = await(() -> activity.rankingRv.findViewHolderForAdapterPosition(1)).itemView;
        assertEquals("Runner", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.rank)).getText().toString());
    }
}
