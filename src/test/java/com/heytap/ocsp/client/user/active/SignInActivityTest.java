/*
 * Signs in, opens the check-in screen from the main screen's check-in view and makes one check-in.
 * Today's row then shows +5 points and the rules name 7 days. A second tap gets the server's
 * refusal as a toast, and the server still holds one sign row for the user.
 */
package com.heytap.ocsp.client.user.active;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** A check-in from the community's entry records today with its points; a second one is refused with the server's message. */
    @Test
    public void checkInRecordsTheDayAndRefusesASecond() throws Exception {
        Backend.login();
        MainActivity main = MineTab.startMain();
        tap(await(() -> main.findViewById(R.id.check_in)));
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, MineTab.next(SignInActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // LocalDate.toString gives ISO yyyy-MM-dd, the form today's row is matched on.
        String today = LocalDate.now().toString();
        assertNotNull(awaitText(root, today));
        // the rules name the round's length, the seeded activity's ladder of 7 days
        assertNotNull(awaitText(root, activity.getString(R.string.mine_check_in_rule_tips, 7)));

        View checkIn = activity.findViewById(R.id.sign_join);
        tap(checkIn);
        // Today's row reads the date, two spaces, then +5.
        assertNotNull(awaitText(root, today + "  +5"));
        assertNotNull(awaitText(root, activity.getString(R.string.sign_in_points, 5, 1)));

        tap(checkIn);
        // The refusal must arrive as a toast whose text matches the server's message exactly.
        await(() -> ("already signed in on " + today).equals(ShadowToast.getTextOfLatestToast()));
        // Two taps, one row: uid 1 has a single entry in signs.
        assertEquals(1, StubServer.store().where("signs", "uid", 1).size());
    }
}
