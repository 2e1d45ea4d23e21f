/*
 * Checks where the mine screen's tabs lead. Each test builds a bare host activity, hands
 * MineTabs.openTab a MineTabBean of a given tab type, and reads the intent Robolectric recorded
 * instead of starting it. The rights test then builds the target screen from that intent, against
 * stub-server rows seeded after Backend.login. tearDown stops the backend after every test.
 */
package com.heytap.ocsp.client.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.MineTabBean;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.web.H5LocalActiveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.MineTabs;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabsTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Returns the intent openTab started from a fresh host, or null if it started none; each call
     * uses its own host, so an earlier tab's intent never leaks into the next read.
     */
    static Intent open(int type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MineTabBean tab = new MineTabBean();
        tab.setTabType(type);
        MineTabs.openTab(host, tab);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The member-rights tab opens the rights screen, which shows the level the growth value reached. */
    @Test
    public void memberRightsShowTheLevel() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // Twenty-one check-ins of 5 growth each, on successive days, add up to 21 × 5 = 105, the
        // growth value asserted below.
        for (int i = 0; i < 21; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("uid", 1);
            c.addProperty("day", "2026-01-" + (10 + i));
            c.addProperty("growthValue", 5);
            StubServer.store().add("checkIns", c);
        }
        Intent intent = open(8);
        MineRightActivity rights = Robolectric.buildActivity(MineRightActivity.class, intent).setup().get();
        TextView level = rights.findViewById(R.id.right_rank_level);
        // The rights screen fills in after setup, so wait for the level to show before the growth
        // value is checked.
        com.heytap.ocsp.client.testing.Screens.await(() -> "2".contentEquals(level.getText()));
        assertEquals("105", ((TextView) rights.findViewById(R.id.right_growth_value)).getText().toString());
    }

    /** The invite tab and the collect tab open the H5 activity screen on their pages. */
    @Test
    public void inviteAndCollectOpenTheirPages() {
        Intent invite = open(7);
        assertEquals(H5LocalActiveActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("invite_main", invite.getStringExtra("h5_path"));
        // Type 4 reaches the same H5 screen as type 7; only the h5_path extra tells the two apart.
        Intent collect = open(4);
        assertEquals(H5LocalActiveActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals("", collect.getStringExtra("h5_path"));
    }
}
