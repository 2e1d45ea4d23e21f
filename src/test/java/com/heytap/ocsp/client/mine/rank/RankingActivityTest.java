/*
 * Seeds a second user with 500 points this month and opens the ranking screen. It then waits for
 * the first pager page to list every user row in the store, and checks that the first adapter item
 * is the user with the most points.
 */
package com.heytap.ocsp.client.mine.rank;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.StubServer;

/** The ranking screen's first tab lists the server's points ranking, best first. */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {
    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void listsTheServersRanking() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        StubServer.store().add("users", JsonParser.parseString("{\"uid\":2,\"username\":\"13800138001\",\"nickname\":\"Second tester\"}").getAsJsonObject());
        StubServer.store().add("pointsLog", JsonParser.parseString("{\"uid\":2,\"points\":500,\"type\":2,\"monthDate\":\""
                + LocalDate.now().toString().substring(0, 7) + "\"}").getAsJsonObject());
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        // Counted once all seeding is done, so the page counts as loaded only when it lists every
        // user row.
        int users = StubServer.store().rows("users").size();
        RankingFragment page = await(() -> {
            // "f0" is the tag the first pager page is found under; the fragment and its adapter
            // may both still be null while the page loads.
            RankingFragment f = (RankingFragment) ranking.getSupportFragmentManager().findFragmentByTag("f0");
            return f != null && f.adapter != null && f.adapter.getItemCount() == users ? f : null;
        });
        // The items here are display names, so best-first order puts Second tester, with its 500
        // points, at index 0.
        assertEquals("Second tester", page.adapter.getItems().get(0));
    }
}
