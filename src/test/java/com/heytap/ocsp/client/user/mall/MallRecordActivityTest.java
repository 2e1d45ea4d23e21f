/*
 * Covers the exchange-record screen against the stub backend. Each test seeds or creates an
 * exchange for uid 1, reaches the record list, and waits until its RecyclerView shows that one
 * row. openRecords first lets the account page fill GlobalVariable.accountInfo, because the record
 * screen is built only after that. The tests then check the row count, cancel an open order
 * through its detail page and the confirm dialog, or check the points text of a record that has no
 * items.
 */
package com.heytap.ocsp.client.user.mall;

import com.heytap.ocsp.client.testing.Screens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.points.activity.AccountActivity;
import com.heytap.ocsp.client.points.activity.AccountActivityTest;
import com.heytap.ocsp.client.points.fragment.PointsExchangeRecordFragment;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;
import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MallRecordActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The mall's records row opens the record screen, whose container hosts the record list with the user's order. */
    @Test
    public void mallRecordsListTheOrders() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // Seeds one closed-form goods exchange for uid 1 with a single 500-point item, so the
        // record list should show exactly one row.
        StubServer.store().add("exchanges", JsonParser.parseString("{\"uid\":1,\"status\":1,\"exchangeType\":2,\"exchangePoints\":500,\"count\":1,"
                + "\"applyDesc\":\"Gift card\",\"applyTime\":\"2026-12-01 10:00:00\",\"items\":[{\"id\":2,\"name\":\"Gift card\",\"points\":500,\"exchangeNum\":1}]}").getAsJsonObject());
        GlobalVariable.accountInfo.clear();
        Robolectric.buildActivity(AccountActivity.class).setup(); // the mall is reached from the account page, which loads the accounts
        // The mall is built only after the account page has filled accountInfo; otherwise the
        // records reached from it start without accounts.
        com.heytap.ocsp.client.testing.Screens.await(() -> !GlobalVariable.accountInfo.isEmpty());
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        // The records row must start an activity; that intent is then used to build the record
        // screen, so its extras are the ones the mall sends.
        Screens.tap(mall.findViewById(R.id.mall_record));
        Intent intent = shadowOf(mall).getNextStartedActivity();
        MallRecordActivity records = Robolectric.buildActivity(MallRecordActivity.class, intent).setup().get();
        // The record list is the fragment held in the container with this numeric id, and its
        // RecyclerView is the one checked.
        PointsExchangeRecordFragment list = (PointsExchangeRecordFragment) records.getSupportFragmentManager().findFragmentById(2131297495);
        RecyclerView recycler = list.getView().findViewById(R.id.recyclerView);
        // The adapter can still be null before the first response, so the wait tests both
        // conditions.
        com.heytap.ocsp.client.testing.Screens.await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        assertEquals(1, recycler.getAdapter().getItemCount());
    }

    /** An open order (the mall's cash item, as the mall exchanges it) is opened from the record list and cancelled: the server closes it and gives its points back. */
    @Test
    public void anOpenOrderIsCancelledFromTheList() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // the seeded user holds the seed's 1000 points
        MallActivityTest.exchange(100, 1, 3);
        // 1000 - 100 = 900 shows the order took its points before it is cancelled.
        assertEquals(900, MallActivityTest.balance());
        MallRecordActivity records = openRecords();
        RecyclerView recycler = records.findViewById(R.id.recyclerView);
        // openRecords has already laid the list out, so position 0 has a holder to tap.
        Screens.tap(recycler.findViewHolderForAdapterPosition(0).itemView);
        MallExchangeResultActivity detail = Robolectric.buildActivity(MallExchangeResultActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        Screens.tap(detail.findViewById(R.id.cancel_text));
        // Answers the confirm dialog that the cancel tap opened; the cancel request is sent only
        // after this tap.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        // the app takes in the server's answer: the order shows closed, without its cancel button
        Screens.await(() -> detail.findViewById(R.id.cancel_text).getVisibility() == android.view.View.GONE);
        // The stored order's status is read back as 7, and the points are refunded: 900 + 100 =
        // 1000.
        assertEquals(7, StubServer.store().find("exchanges", "uid", 1).get("status").getAsInt());
        assertEquals(1000, MallActivityTest.balance());
    }

    /** A goods record the server sends without items is listed with its points instead of crashing the list. */
    @Test
    public void aGoodsRecordWithoutItemsIsListed() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // This row has an empty items array and no count or applyDesc, so the list has only
        // exchangePoints to show.
        StubServer.store().add("exchanges", JsonParser.parseString("{\"uid\":1,\"status\":1,\"exchangeType\":2,\"exchangePoints\":500,"
                + "\"applyTime\":\"2026-12-01 10:00:00\",\"items\":[]}").getAsJsonObject());
        MallRecordActivity records = openRecords();
        RecyclerView recycler = records.findViewById(R.id.recyclerView);
        // The text at this numeric id in the first row must read "500", taken from exchangePoints.
        assertEquals("500", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(2131298519)).getText().toString());
    }

    /** Opens the record screen as the account page leads to it, once its list shows one laid-out row. */
    private static MallRecordActivity openRecords() throws Exception {
        // Requires the store to hold exactly one exchange for the user; with none or two, the wait
        // below is never met. Unlike the first test, the record screen is built directly, without
        // going through the mall.
        GlobalVariable.accountInfo.clear();
        Robolectric.buildActivity(AccountActivity.class).setup();
        Screens.await(() -> !GlobalVariable.accountInfo.isEmpty());
        MallRecordActivity records = Robolectric.buildActivity(MallRecordActivity.class).setup().get();
        PointsExchangeRecordFragment list = (PointsExchangeRecordFragment) records.getSupportFragmentManager().findFragmentById(2131297495);
        RecyclerView recycler = list.getView().findViewById(R.id.recyclerView);
        Screens.await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        // Lays the list out so that callers can tap position 0; without this the holder is null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        return records;
    }
}
