package com.heytap.ocsp.client.common.fragment.mine;

import static com.heytap.ocsp.client.testing.Screens.awaitText;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** H6: the red-dot count the server holds for activities shows on the mine tab's activity tile. */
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
        dot.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        dot.addProperty("redType", 1);
        dot.addProperty("redDotNum", 3);
        StubServer.store().add("redDots", dot);
        MineFragment mine = MineTab.open();

        RecyclerView tiles = mine.getView().findViewById(R.id.recyclerView);
        awaitText(tiles, "3");
        int shown = 0;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView redDot = tiles.getChildAt(i).findViewById(R.id.reddot);
            if (redDot.getVisibility() == View.VISIBLE) {
                shown++;
                assertEquals("3", redDot.getText().toString());
            }
        }
        assertEquals(1, shown);
    }
}
