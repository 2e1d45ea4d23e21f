/*
 * The tests host a points exchange container in a PointsExchangeRecordActivity that is built only
 * after several steps: logging in to the stub backend, starting the main screen, adding a
 * points-log row for the current month and reloading account info through AccountLoader. The first
 * test drives the general container's exchange dialog with a bound card. It then checks the
 * exchange row the stub server stored and the balance shown. The second test hands trail-point
 * totals to the machine container before hosting it, then checks its balance text, its child list
 * fragment and the mall launch. tearDown puts the static bindCard back and stops the backend so
 * that neither carries into the next test.
 */
package com.heytap.ocsp.client.points.fragment;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.dialog.ExchangeCashDialog;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.points.activity.PointsExchangeRecordActivity;
import com.heytap.ocsp.client.network.domain.vo.AccountPointsVo;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.user.mall.MallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.function.Supplier;

import app.util.AccountLoader;
import stubserver.StubServer;

/** The points exchange containers inside the exchange record screen. */
@RunWith(RobolectricTestRunner.class)
public class PointExchangeFragmentContainerTest {
    @After
    public void tearDown() {
        GlobalVariable.bindCard = BindCardEnum.UN_KNOW;
        Backend.stop();
    }

    /**
     * Order matters here: login and the main screen come first, then the points row and the
     * account reload, and the activity comes last, so the container is attached only once account
     * info has loaded. The Supplier is called once, inside the transaction, which lets a caller
     * keep the exact instance that gets attached.
     */
    static PointsExchangeRecordActivity host(Supplier<Fragment> container) throws Exception {
        Backend.login();
        MineTab.startMain(); // the exchange screens open over the running app
        // The ISO date is cut to its first seven characters, yyyy-MM, so the row always belongs to
        // the month in which the test runs.
        StubServer.store().add("pointsLog", JsonParser.parseString("{\"uid\":1,\"points\":500,\"type\":2,\"monthDate\":\""
                + LocalDate.now().toString().substring(0, 7) + "\"}").getAsJsonObject());
        // Clearing first means the map holds only what AccountLoader fetches next.
        GlobalVariable.accountInfo.clear();
        // The one-element array lets the callback lambda set a flag that await then polls; a plain
        // local boolean could not be assigned inside the lambda.
        boolean[] loaded = new boolean[1];
        AccountLoader.load(RuntimeEnvironment.getApplication(), (ok, msg) -> loaded[0] = ok); // as AccountActivity loads them
        await(() -> loaded[0]);
        PointsExchangeRecordActivity host = Robolectric.buildActivity(PointsExchangeRecordActivity.class).setup().get();
        // commitNow attaches the container synchronously, so its views can be looked up as soon as
        // host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container.get()).commitNow();
        return host;
    }

    /** With a bound card, 2000 of 1500 points is refused in the dialog; an exchange of 500 reaches the server and the balance shown drops to 1000. */
    @Test
    public void exchangesPointsAndTheBalanceDrops() throws Exception {
        // The array captures the instance the supplier creates, so updatePoints below reaches the
        // very fragment that was attached.
        GeneralPointExchangeFragmentContainer[] general = new GeneralPointExchangeFragmentContainer[1];
        PointsExchangeRecordActivity host = host(() -> general[0] = GeneralPointExchangeFragmentContainer.newInstance());
        // The card row and the bound-card flag are set after hosting. The balance is then fetched
        // synchronously with execute() and fed to updatePoints, so the container holds it before
        // the exchange button is tapped.
        StubServer.store().add("cards", JsonParser.parseString("{\"uid\":1,\"bankCardNo\":\"6222****0000\"}").getAsJsonObject());
        GlobalVariable.bindCard = BindCardEnum.BIND_POSITIVE; // as BankActivity keeps it after the card check
        general[0].updatePoints(HttpClientHelper.getUserPointsService().accountPoints().execute().body().getData());

        Screens.tap(host.findViewById(R.id.tv_pointsExchange));
        // getLatestDialog returns the dialog the tap just opened, and the class check confirms it
        // is the cash exchange dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ExchangeCashDialog.class, dialog.getClass());
        EditText amount = dialog.findViewById(R.id.et_apply_exchange_points);
        amount.setText("2000"); // above the 1500 available: the dialog's own check holds it back
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_points_input_error).getVisibility());
        // Tapping apply while the error shows leaves the dialog open, so the refused amount is not
        // taken.
        Screens.tap(dialog.findViewById(R.id.apply));
        assertTrue(dialog.isShowing());
        amount.setText("500");
        // 500 is within the balance, so this tap goes through.
        Screens.tap(dialog.findViewById(R.id.apply));

        // await keeps polling while the lambda returns null and yields the first exchanges row
        // once the stub server has one.
        JsonObject exchange = await(() -> StubServer.store().rows("exchanges").isEmpty() ? null : StubServer.store().rows("exchanges").get(0));
        assertEquals(500, exchange.get("exchangePoints").getAsLong());
        // The text is polled rather than read once because it changes only after the server's
        // answer returns; 1500 minus 500 gives the 1000 expected.
        await(() -> "1000".contentEquals(((TextView) host.findViewById(R.id.tv_points_balance)).getText()));
    }

    /** The trail-point container shows the totals handed to it, lists the exchange records and opens the mall. */
    @Test
    public void machinePointsShowTotalsAndOpenTheMall() throws Exception {
        // setAccountPoints is called before host attaches the fragment, so the balance view can be
        // checked right after hosting.
        AccountPointsVo points = new AccountPointsVo();
        points.setTotalTrailPoint("1200");
        points.setTrailPointBalance("800");
        MachinePointExchangeFragmentContainer machine = MachinePointExchangeFragmentContainer.newInstance();
        machine.setAccountPoints(points);
        PointsExchangeRecordActivity host = host(() -> machine);
        assertEquals("800", ((TextView) host.findViewById(R.id.tv_machine_point_balance)).getText().toString());
        // The record list is a child fragment in fl_container_status, and its arrival there is
        // awaited rather than expected at once.
        await(() -> machine.getChildFragmentManager().findFragmentById(R.id.fl_container_status) instanceof MachinePointListFragment);

        Screens.tap(host.findViewById(R.id.tv_mail));
        // getNextStartedActivity takes the intent the tap fired, so only its target class needs
        // comparing.
        Intent mall = shadowOf(host).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), mall.getComponent().getClassName());
    }
}
