/*
 * Checks the member-rights screen in two ways. A daily check-in against the stub server must raise
 * the shown growth value to 5, disable the button and store exactly one check-in row, even after a
 * second tap. The member-rights row of the mine tab must open the screen listing each level beside
 * its growth range. Both tests log in first, and tearDown stops the backend.
 */
package com.heytap.ocsp.client.mine;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.Supplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineRightActivityTest {

    @After
    public void tearDown() {
        // Stops the stub backend after every test, pass or fail.
        Backend.stop();
    }

    /** The daily check-in books today's growth value and turns the button off; a second check-in the same day is refused. */
    @Test
    public void checksInOnceADay() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        MineRightActivity activity = Robolectric.buildActivity(MineRightActivity.class).setup().get();
        Button checkIn = activity.findViewById(R.id.right_check_in);
        TextView growth = activity.findViewById(R.id.right_growth_value);
        // The button is awaited until enabled, since the screen learns whether today's check-in is
        // still open only after its request returns.
        await(() -> checkIn.isEnabled());

        Screens.tap(checkIn);
        // A single check-in must show a growth value of exactly "5".
        await(() -> "5".equals(growth.getText().toString()));
        await(() -> !checkIn.isEnabled());
        // A second tap on the same day must leave the stored check-ins at one.
        Screens.tap(checkIn);
        // Both conditions are awaited together, so the count is read only once the second tap has
        // had its chance to reach the server.
        await(() -> !checkIn.isEnabled() && StubServer.store().rows("checkIns").size() == 1);
        assertEquals(1, StubServer.store().rows("checkIns").size());
        assertFalse(checkIn.isEnabled());
    }

    /** The mine tab's member-rights row opens the rights screen, which lists each member level with its growth range. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // phone size, with rows measured as drawn: the three levels fit under the week
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheMemberLevels() throws Exception {
        Backend.login();
        // Opened through the mine tab's row, so the test also covers the intent that row starts.
        Screens.tap(MineTab.open().getView().findViewById(R.id.member_layout));
        MineRightActivity rights = Robolectric.buildActivity(MineRightActivity.class, MineTab.next(MineRightActivity.class)).setup().get();
        View list = rights.findViewById(R.id.right_rank_list);
        // Each level paired with the growth range it must show: 0 to 99, 100 to 199, then 200 to
        // 299.
        for (String[] row : new String[][] {{"Newcomer", "Growth 0 to 99"}, {"Explorer", "Growth 100 to 199"}, {"Expert", "Growth 200 to 299"}}) {
            // The level name is awaited because the list fills only after its data arrives.
            View name = Screens.awaitText(list, row[0]);
            assertNotNull(row[0], name);
            // The range is searched only under the name's parent, so it must sit in the same row
            // as its level.
            assertNotNull(row[1], Screens.findText((View) name.getParent(), row[1]));
        }
    }
}
