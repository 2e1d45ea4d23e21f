/*
 * Checks the points account screens against the stub server's ledger: the overview shows the
 * seeded balance, and the cash-out screen refuses an amount above it and sends a valid one. setUp
 * logs in, marks the process as past the splash screen and empties the static accountInfo list.
 * Each test therefore loads accounts fresh from the server. In the cash-out test, AccountActivity
 * must fill that list before ExchangeCrashActivity opens with index 0.
 */
package com.heytap.ocsp.client.points.activity;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // accountInfo is static and outlives a test, so it is cleared; otherwise the wait for it
        // to fill would pass at once on stale accounts.
        GlobalVariable.accountInfo.clear();
        // the seeded user holds the seed's 1000 points
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The overview shows the balance of the ledger the server holds. */
    @Test
    public void overviewShowsTheLedgerBalance() throws Exception {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Polled until the view is found; the test expects the seed's 1000 as the balance.
        TextView balance = await(() -> activity.findViewById(R.id.balancePoints));
        assertEquals("1000", balance.getText().toString());
    }

    /** An amount above the balance meets the screen's own check; a valid one is taxed and cashed out on the server. */
    @Test
    public void cashOutChecksTheBalance() throws Exception {
        // A cards row owned by uid 1, the signed-in user, is stored before either screen loads.
        JsonObject card = new JsonObject();
        card.addProperty("uid", 1);
        StubServer.store().add("cards", card);
        Robolectric.buildActivity(AccountActivity.class).setup();
        // ExchangeCrashActivity receives account index 0, so the overview must have filled
        // accountInfo before it opens.
        await(() -> !GlobalVariable.accountInfo.isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeCrashActivity.class).putExtra("index", 0);
        ExchangeCrashActivity activity = Robolectric.buildActivity(ExchangeCrashActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.et_apply_exchange_points);
        TextView error = activity.findViewById(R.id.tv_points_input_error);
        TextView tax = activity.findViewById(R.id.personal_income_tax);

        // 2000 exceeds the 1000 balance, so the error is visible as soon as the text changes.
        input.setText("2000");
        assertEquals(View.VISIBLE, error.getVisibility());
        Screens.tap(activity.findViewById(R.id.apply));
        // An empty exchanges table shows the refused tap sent nothing.
        assertTrue(StubServer.store().rows("exchanges").isEmpty());

        // 500 is within the balance, so the error turns INVISIBLE.
        input.setText("500");
        assertEquals(View.INVISIBLE, error.getVisibility());
        // The tax line is awaited until it shows 0.00 for this amount before the apply tap.
        await(() -> tax.getText().toString().contains("0.00"));
        Screens.tap(activity.findViewById(R.id.apply));
        // Awaiting isFinishing waits until the screen closes itself after the apply tap.
        await(activity::isFinishing);
        // The points of all pointsLog rows must add up to 500, the amount entered; an extra or
        // missing entry changes the sum.
        long sum = 0;
        for (JsonObject e : StubServer.store().rows("pointsLog")) sum += e.get("points").getAsLong();
        assertEquals(500, sum);
    }
}
