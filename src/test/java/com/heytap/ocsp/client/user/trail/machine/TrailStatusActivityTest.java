/*
 * Tests the trial-phone status screen against the stub server after a test login. The three tests
 * return the lent phone with a courier number, confirm receipt from the logistics screen, and
 * recreate the activity. Each finds a row by its model text and climbs parents until the wanted
 * button lies inside, then drives the dialogs that follow. Results are checked on screen and in
 * the stub server's store; the loan object is read before the action and inspected after it.
 */
package com.heytap.ocsp.client.user.trail.machine;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The lent trial phone is listed and sent back with a courier number; the server records the return. */
@RunWith(RobolectricTestRunner.class)
public class TrailStatusActivityTest {

    @After
    public void tearDown() {
        // Stops the backend after every test so the next test starts from its own login.
        Backend.stop();
    }

    @Test
    public void returnTrialPhone() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        // the phone the seed lends the user
        JsonObject loan = StubServer.store().find("loans", "guid", "G-0001");

        TrailStatusActivity activity = Robolectric.buildActivity(TrailStatusActivity.class).setup().get();
        // awaitText returns the view holding the model name; the loop below climbs its parents
        // until one contains the return button, which finds the row without knowing the list
        // layout. If no ancestor holds the button, the climb ends in an exception.
        View model = awaitText(activity.getWindow().getDecorView(), "Trial phone X");
        assertNotNull(model);
        View row = model;
        while (row.findViewById(R.id.trail_return_phone) == null) {
            row = (View) row.getParent();
        }
        Screens.tap(row.findViewById(R.id.trail_return_phone));
        // a loading dialog shows while the return ways and reasons load; then the return form
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mailId) != null
                ? ShadowDialog.getLatestDialog() : null);
        ((EditText) dialog.findViewById(R.id.mailId)).setText("SF123456");
        ((EditText) dialog.findViewById(R.id.phone)).setText("1234");
        // Both form fields are filled before sure is tapped; the server record below must carry
        // the typed mail number.
        Screens.tap(dialog.findViewById(R.id.sure));
        // The expected toast text is resolved before waiting, so the await and the assertion
        // compare against the same string.
        String done = activity.getString(2131823398);
        // The toast follows the server reply, so it is awaited; the assertion after it repeats the
        // check with a clearer failure message.
        await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // loan was fetched before the return and is read again now, so the test depends on the
        // store handing back the same object the server updates: modelStatus 2 and the typed mail
        // number.
        assertEquals(2, loan.get("modelStatus").getAsInt());
        assertEquals("SF123456", loan.getAsJsonObject("returnRequest").get("mailNo").getAsString());
    }

    /** The parcel that brought the phone is confirmed received from its logistics; it still reads so when opened again. */
    @Test
    public void confirmReceiptOfTheSentPhone() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // The logistics screen must show the machine-direction text before the confirm action is
        // tapped.
        LogisticsInformationActivity logistics = openLogistics();
        View root = logistics.getWindow().getDecorView();
        assertNotNull(Screens.findText(root, logistics.getString(R.string.logistics_direction_machine)));
        Screens.tap(awaitText(root, logistics.getString(R.string.logistics_confirm_machine)));
        // The confirm dialog is awaited, its first radio option chosen, and then sure is tapped;
        // the confirmed label must then appear on the same screen.
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        Screens.tap(dialog.findViewById(R.id.radioButton1));
        Screens.tap(dialog.findViewById(R.id.sure));
        assertNotNull(awaitText(root, logistics.getString(R.string.confirmed_have)));

        // A second, separately built logistics screen must also show the confirmed label, so that
        // state comes from the server and not from the first screen's memory.
        LogisticsInformationActivity again = openLogistics();
        assertNotNull(awaitText(again.getWindow().getDecorView(), again.getString(R.string.confirmed_have)));
    }

    /** Recreated (a rotation), the screen keeps one status list: the restored one. */
    @Test
    public void recreatedScreenHoldsOneList() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        ActivityController<TrailStatusActivity> c = Robolectric.buildActivity(TrailStatusActivity.class).setup();
        // recreate destroys the activity and rebuilds it with saved state; a count of exactly 1
        // TrailStatusFragment means the restored fragment is used rather than a new one being
        // added beside it.
        c.recreate();
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TrailStatusFragment).count());
    }

    /** The lent phone's logistics, opened from its row of the trial devices. */
    private static LogisticsInformationActivity openLogistics() throws Exception {
        TrailStatusActivity activity = Robolectric.buildActivity(TrailStatusActivity.class).setup().get();
        View row = awaitText(activity.getWindow().getDecorView(), "Trial phone X");
        // The same parent climb as in the return test, this time stopping at the row that holds
        // the logistics button.
        while (row.findViewById(R.id.trail_logistics_info) == null) {
            row = (View) row.getParent();
        }
        Screens.tap(row.findViewById(R.id.trail_logistics_info));
        // The logistics screen is built from the intent MineTab.next hands back for that class
        // after the tap.
        return Robolectric.buildActivity(LogisticsInformationActivity.class, MineTab.next(LogisticsInformationActivity.class)).setup().get();
    }
}
