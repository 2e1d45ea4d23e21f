/*
 * Checks three parts of the mine tab after login: the activity tile's red dot, the head's avatar
 * and level, and the trial entry. Each test seeds rows into the stub server's store for the
 * logged-in user before MineTab.open. That order matters because the tab loads this data when it
 * opens, so the seeded rows have to be there first.
 */
package com.heytap.ocsp.client.common.fragment.mine;

import static com.heytap.ocsp.client.testing.Screens.awaitText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.testing.Screens;
import com.heytap.ocsp.client.user.trail.machine.TrailStatusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.StubServer;

/** The red-dot count the server holds for activities shows on the mine tab's activity tile; the trial entry leads to the lent phone's status. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void activityTileShowsRedDotCount() throws Exception {
        Backend.login();
        JsonObject dot = new JsonObject();
        // The red dot row must carry the uid that the store holds for the logged-in user, so that
        // the server returns it for this session.
        dot.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        dot.addProperty("redType", 1);
        dot.addProperty("redDotNum", 3);
        StubServer.store().add("redDots", dot);
        MineFragment mine = MineTab.open();

        RecyclerView tiles = mine.getView().findViewById(R.id.recyclerView);
        // Waits for "3" to appear among the tiles, which means the red dot data has been bound.
        awaitText(tiles, "3");
        int shown = 0;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView redDot = tiles.getChildAt(i).findViewById(R.id.reddot);
            // Counts only visible red dots, so other tiles with hidden dots do not count.
            if (redDot.getVisibility() == View.VISIBLE) {
                shown++;
                assertEquals("3", redDot.getText().toString());
            }
        }
        // Exactly one visible dot shows that the count landed on a single tile, the activity tile.
        assertEquals(1, shown);
    }

    /** The head gets the user's avatar, and the row under the points card names the level the user's check-ins reached. */
    @Test
    public void headShowsAvatarAndRank() throws Exception {
        Backend.login();
        JsonObject user = StubServer.store().userByName(Backend.USER);
        for (int i = 0; i < 20; i++) { // 20 days checked in, 5 growth value each: level 2
            JsonObject day = new JsonObject();
            day.addProperty("uid", user.get("uid").getAsLong());
            // Dates count back from today, giving 20 consecutive days that end with the current
            // day.
            day.addProperty("day", LocalDate.now().minusDays(i).toString());
            day.addProperty("growthValue", 5);
            StubServer.store().add("checkIns", day);
        }
        // Clearing the avatar first means the check below proves that this open of the tab set it.
        GlobalVariable.avatar = null;
        MineFragment mine = MineTab.open();

        assertNotNull(awaitText(mine.getView().findViewById(R.id.rank_layout), "Explorer"));
        assertEquals(user.get("avatar").getAsString(), GlobalVariable.avatar);
    }

    @Test
    public void trialEntryShowsTheLentPhoneStatus() throws Exception {
        Backend.login();
        MineFragment mine = MineTab.open();
        View trial = mine.getView().findViewById(R.id.trial_layout);
        // The trial entry becomes visible only after its data loads, so the tap waits for that.
        Screens.await(() -> trial.getVisibility() == View.VISIBLE);
        Screens.tap(trial);

        // MineTab.next supplies the queued TrailStatusActivity intent, which the status screen is
        // built from.
        TrailStatusActivity status = Robolectric.buildActivity(TrailStatusActivity.class, MineTab.next(TrailStatusActivity.class)).setup().get();
        awaitText(status.getWindow().getDecorView(), "Trial phone X");
        assertNotNull(Screens.findText(status.getWindow().getDecorView(), status.getString(R.string.mine_model_using)));
    }
}
