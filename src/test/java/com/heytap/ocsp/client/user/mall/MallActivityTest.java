/*
 * Runs the points mall under Robolectric against the stub backend. One test cuts the network and
 * expects the item list to end on its empty image. The other walks from the account page's mall
 * button through the item list, the submit screen and its confirm dialog to the result page, then
 * checks the server's points log and exchange rows. balance and exchange are shared helpers that
 * MallRecordActivityTest and VirtualCardHandoutActivityTest also call. Every test logs in first,
 * and tearDown stops the backend after each one.
 */
package com.heytap.ocsp.client.user.mall;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.points.activity.AccountActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Reads the balance as the server's log gives it, not as the app shows it, by summing the
     * points of every pointsLog row. The rows are not filtered by uid, so the result holds only
     * while the store has a single user's log. After the 200-point exchange the test expects the
     * rows to sum to 800.
     */
    static long balance() {
        long sum = 0;
        for (JsonObject e : StubServer.store().rows("pointsLog")) sum += e.get("points").getAsLong();
        return sum;
    }

    /** Exchanges one mall item of the given exchange type for the given points, as MallExchangeSubmitActivity asks for it. */
    static void exchange(int points, int exchangeType, long itemId) throws java.io.IOException {
        // Sends the exchange straight through the API, without the submit screen. The account type
        // is fixed at 1 and the request carries one item with an exchange count of 1. The response
        // is not checked; callers read the store right after the call returns, as the 900 check in
        // MallRecordActivityTest does.
        com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReq req = new com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReq();
        req.setPoints(points);
        req.setAccountType(1);
        req.setExchangeType(exchangeType);
        com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReq.ItemsBean item = new com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReq.ItemsBean();
        item.setId(itemId);
        item.setExchangeNum(1);
        // List.of gives an unmodifiable list, so it is copied into an ArrayList before the request
        // holds it.
        req.setItems(new java.util.ArrayList<>(java.util.List.of(item)));
        app.api.ApiFactory.createAccountPointsApi().applyPointsExchange(req).execute();
    }

    /** Offline: the mall's list fails to load and the screen shows the error instead of loading for ever. */
    @Test
    public void offlineMallShowsTheError() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // Clearing the active network makes ConnectivityManager report no connection before the
        // activity is built, so the first load already runs offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        // Waits until the spinner is GONE before the empty image is checked; if the failure path
        // left the spinner up, this condition would never be met.
        await(() -> mall.findViewById(R.id.loadingProgress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mall.findViewById(R.id.emptyImage).getVisibility());
    }

    /** From the account's mall button, the first item (200 points) is exchanged; the balance drops by its price and the result page opens. */
    @Test
    public void exchangesAnItemFromTheMall() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // the seeded user holds the seed's 1000 points
        GlobalVariable.accountInfo.clear();
        // accountInfo was emptied just above, so the account page starts with no cached accounts
        // and fills them from the backend.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // await returns the view once it is non-null; tapping it must start MallActivity, which
        // the next assertion checks.
        Screens.tap(await(() -> account.<View>findViewById(R.id.mail)));
        Intent toMall = shadowOf(account).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), toMall.getComponent().getClassName());

        // The mall is built from the captured intent, so it receives whatever extras the account
        // page put in.
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, toMall).setup().get();
        RecyclerView list = mall.findViewById(R.id.mall_recycler_view);
        // The stub seed holds three mall items; waiting for all three means the list response has
        // been bound.
        await(() -> list.getAdapter().getItemCount() == 3);
        // Robolectric does not lay views out on its own; measuring and laying the list out in a
        // 1000 by 2000 box binds its rows, so findViewHolderForAdapterPosition(0) returns a holder
        // instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent toSubmit = shadowOf(mall).getNextStartedActivity();

        MallExchangeSubmitActivity submit = Robolectric.buildActivity(MallExchangeSubmitActivity.class, toSubmit).setup().get();
        // These two taps, by numeric id, go first on the submit screen and then on the dialog it
        // opens; the outcome is awaited through the started result page below.
        Screens.tap(submit.findViewById(2131297326));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        // Polls until the submit screen has started another activity, which happens only after the
        // exchange call has answered.
        Intent toResult = await(() -> shadowOf(submit).getNextStartedActivity());
        assertEquals(MallExchangeResultActivity.class.getName(), toResult.getComponent().getClassName());
        // The seed's 1000 points less the first item's 200 leaves 800, and exactly one exchange
        // row must exist.
        assertEquals(800, balance());
        assertEquals(1, StubServer.store().rows("exchanges").size());
        // The result page is only set up with the real intent, so the test fails if the page
        // throws on that intent.
        Robolectric.buildActivity(MallExchangeResultActivity.class, toResult).setup();
    }
}
