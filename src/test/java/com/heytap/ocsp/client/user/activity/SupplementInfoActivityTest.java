/*
 * Checks the make-up screen for missing user signs. open builds SupplementInfoActivity for sign id
 * 1 and waits for its single row. The test saves a value with spaces around it through
 * saveSignValue, waits for the stub store to hold it, and then opens a second screen to see the
 * value shown without the spaces. The stub store is the only state the two screen instances share.
 */
package com.heytap.ocsp.client.user.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.req.CrowdPortraitReq;
import com.heytap.ocsp.client.points.activity.AccountActivityTest;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SupplementInfoActivityTest {

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, so a backend started here is stopped before the next
        // test.
        Backend.stop();
    }

    static SupplementInfoActivity open() throws InterruptedException {
        // signIdArr names the signs to list; with the single id 1, exactly one row is expected,
        // and that is what open waits for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplementInfoActivity.class).putExtra("signIdArr", "1");
        SupplementInfoActivity activity = Robolectric.buildActivity(SupplementInfoActivity.class, intent).setup().get();
        ViewGroup rows = activity.findViewById(R.id.info_layout);
        // open returns only once the row from the server is laid out, so callers can read the
        // first row right away.
        com.heytap.ocsp.client.testing.Screens.await(() -> rows.getChildCount() == 1);
        return activity;
    }

    /** The make-up screen lists the signs the push names; a value saved for one is kept by the server and shown on the next visit. */
    @Test
    public void savesTheMissingSignValue() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        SupplementInfoActivity first = open();
        ViewGroup rows = first.findViewById(R.id.info_layout);
        assertEquals("Phone model", ((TextView) rows.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        CrowdPortraitReq.ListBean value = new CrowdPortraitReq.ListBean();
        value.setSignId("1");
        value.setUserValue(" Find X ");
        // The value is saved by calling saveSignValue directly with row index 0, not through the
        // row's input.
        first.saveSignValue(0, value);
        // Waits only for the user with id 1 to have any signValues, not for the exact value.
        com.heytap.ocsp.client.testing.Screens.await(() -> StubServer.store().user(1).has("signValues"));

        // A new instance has to load the value from the server, so the first screen's state plays
        // no part.
        SupplementInfoActivity second = open();
        ViewGroup again = second.findViewById(R.id.info_layout);
        // The value was saved as " Find X " and is expected back as "Find X", so the spaces are
        // dropped somewhere between the save and the display.
        assertEquals("Find X", ((TextView) again.getChildAt(0).findViewById(R.id.item_value)).getText().toString());
    }
}
