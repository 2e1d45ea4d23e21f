/*
 * The test logs in to the stub backend, adds one exchange order for uid 1 and opens
 * AccountActivity. It then searches the fragments nested in the activity's pages for the exchange
 * record fragment and waits for its list to show that single order. Backend.stop in tearDown
 * clears the stub server for the next test.
 */
package com.heytap.ocsp.client.points.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.points.activity.AccountActivity;
import com.heytap.ocsp.client.points.activity.AccountActivityTest;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PointsExchangeRecordFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The account page's record list shows the user's exchange order from the server. */
    @Test
    public void listsTheExchangeOrders() throws Exception {
        Backend.login();
        // As in the other screen tests here, unsetValue is set to 1 before a screen is opened
        // directly.
        OCSPApplication.unsetValue = 1;
        GlobalVariable.accountInfo.clear();
        StubServer.store().add("exchanges", JsonParser.parseString("{\"uid\":1,\"status\":1,\"exchangeType\":1,\"exchangePoints\":200,\"count\":1,"
                + "\"applyDesc\":\"Phone case\",\"applyTime\":\"2026-12-01 10:00:00\",\"items\":[{\"id\":1,\"name\":\"Phone case\",\"points\":200,\"exchangeNum\":1}]}").getAsJsonObject());
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The record fragment sits one level down, as a child of one of the activity's pages, so
        // each page's child manager is searched. A fragment without a view yet is skipped, and
        // returning null keeps await polling.
        PointsExchangeRecordFragment records = com.heytap.ocsp.client.testing.Screens.await(() -> {
            for (Fragment page : account.getSupportFragmentManager().getFragments()) {
                for (Fragment f : page.getChildFragmentManager().getFragments()) {
                    if (f instanceof PointsExchangeRecordFragment && f.getView() != null) {
                        return (PointsExchangeRecordFragment) f;
                    }
                }
            }
            return null;
        });
        RecyclerView list = records.getView().findViewById(R.id.recyclerView);
        // The adapter may be set after the view exists and is filled only when the server answers.
        // Both its presence and the count of one are therefore polled before the count is
        // asserted.
        com.heytap.ocsp.client.testing.Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
