/*
 * Opens the mine tab after logging in, taps the contact row, builds ContactUsActivity from the
 * intent it started, and checks that the page shows the contact_the_administrator text.
 */
package com.heytap.ocsp.client.mine;

import com.heytap.ocsp.client.testing.Screens;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.mine.MineFragment;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab's contact row opens the contact page with its text. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    /**
     * Stops the stub backend after every test, pass or fail.
     */
    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void contactRowOpensContactPage() throws Exception {
        Backend.login();
        MineFragment mine = MineTab.open();
        Screens.tap(mine.getView().findViewById(R.id.ll_contact_us));
        // The contact screen is built from the intent the row started, so the test fails if the
        // row opens anything else.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, MineTab.next(ContactUsActivity.class)).setup().get();
        assertEquals(contact.getString(R.string.contact_the_administrator),
                ((TextView) contact.findViewById(R.id.contact_text)).getText().toString());
    }
}
