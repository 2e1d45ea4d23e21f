/*
 * Opens MyPointsDetailActivity and InteractiveQAActivity after login, with the process marked as
 * past the splash screen. The points detail test uses PointDetailActivityTest.entry to store an
 * income of 300 and a spending of 100 for this month. It then waits for the content fragment's
 * list to fill and for both signed amounts to appear.
 */
package com.heytap.ocsp.client.points.activity;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The other points screens nothing starts yet. */
@RunWith(RobolectricTestRunner.class)
public class MyPointsDetailActivityTest {
    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The account's points detail loads the accounts, then lists the server's entries of this month. */
    @Test
    public void listsTheServersEntries() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // The static account list is cleared so the screen loads accounts from the server before
        // it lists entries.
        GlobalVariable.accountInfo.clear();
        PointDetailActivityTest.entry(300, 2, "Daily sign-in");
        PointDetailActivityTest.entry(-100, 1, "Exchange: Phone case");
        MyPointsDetailActivity detail = Robolectric.buildActivity(MyPointsDetailActivity.class).setup().get();
        // The list lives in contentFragment, which exists only after the screen's load, so the
        // fragment, its view and the RecyclerView are polled together.
        RecyclerView list = await(() -> detail.contentFragment == null || detail.contentFragment.getView() == null ? null
                : (RecyclerView) detail.contentFragment.getView().findViewById(R.id.recyclerView));
        // At least two rows, one for each stored entry.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        View root = detail.getWindow().getDecorView();
        // awaitText waits for the income drawn as + 300; the spending is then read directly and
        // must show as - 100.
        assertNotNull(Screens.awaitText(root, "+ 300"));
        assertNotNull(Screens.findText(root, "- 100"));
    }

    /** The Q&A screen shows its rows. */
    @Test
    public void interactiveQaShowsItsRows() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        InteractiveQAActivity qa = Robolectric.buildActivity(InteractiveQAActivity.class).setup().get();
        // The count is asserted without waiting, so the screen must have its 20 rows in the
        // adapter by the end of setup.
        assertEquals(20, qa.qARecyclerView.getAdapter().getItemCount());
    }
}
