/*
 * Runs the delivery address screens against the stub backend. save fills the edit screen that the
 * list last started and, when adding, picks a region through the three-level picker dialog, then
 * waits for the editor to finish. The list reloads on resume, so every save is followed by
 * pause().resume() and a wait for the new count. One test adds two addresses, renames the first
 * and deletes the second. The other checks that a 10-digit phone is refused before anything is
 * sent.
 */
package com.heytap.ocsp.client.user.setting;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.AddressResp;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import crypto.CryptoHelper;
import stubserver.StubServer;

/** The address list adds, edits and deletes delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Reads the rows stored for uid 1, the user Backend.login signs in.
     */
    private static List<JsonObject> saved() {
        return StubServer.store().where("addresses", "uid", 1);
    }

    /** Fills the edit screen the list opened (region from the picker when adding) and saves. */
    private static void save(OCSPApplication app, String name, String detail, boolean pickRegion) throws Exception {
        // The list starts the editor in a way that is recorded on the application's shadow, so the
        // intent is read from there.
        AddressEditActivity e = Robolectric.buildActivity(AddressEditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) e.findViewById(R.id.name_edit)).setText(name);
        ((EditText) e.findViewById(R.id.phone_edit)).setText("13700001234");
        ((EditText) e.findViewById(R.id.manual_location_accurate_edit)).setText(detail);
        if (pickRegion) {
            click(e, R.id.manual_location_rough);
            RecyclerView levels = ShadowDialog.getLatestDialog().findViewById(R.id.address_rv);
            // Picks the first entry at province, city and district level. Each tap replaces the
            // dialog's list, so it is measured and laid out again before every tap, and the main
            // looper is idled so the next level gets bound.
            for (int i = 0; i < 3; i++) {   // province, city, district
                levels.measure(0, 0);
                levels.layout(0, 0, 1000, 2000);
                Screens.tap(levels.getChildAt(0));
                ShadowLooper.idleMainLooper();
            }
        }
        click(e, R.id.save);
        // The editor finishes only once the save has been accepted, so this wait also covers the
        // server call.
        await(e::isFinishing);
    }

    @Test
    public void addEditAndDeleteAddresses() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        // as PersonInfoActivity opens it from the address row
        ActivityController<AddressManagerActivity> c = Robolectric.buildActivity(AddressManagerActivity.class,
                new Intent(app, AddressManagerActivity.class)).setup();
        RecyclerView list = c.get().findViewById(R.id.address_rv);

        click(c.get(), R.id.add_address);
        save(app, "Home", "1 Main Street", true);
        // The list reloads on resume, so its count rises only after this cycle.
        c.pause().resume();
        await(() -> list.getAdapter().getItemCount() == 1);
        click(c.get(), R.id.add_address);
        save(app, "Office", "9 Work Road", true);
        c.pause().resume();
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, saved().size());

        // edit the first one
        ShadowLooper.idleMainLooper();
        // The view with this numeric id in the first row opens that address for editing; no region
        // is picked, because the edit keeps the one already stored.
        Screens.tap(list.getChildAt(0).findViewById(2131297989));
        save(app, "Home2", "2 Main Street", false);
        // the server keeps the name as the app sends it, encrypted
        await(() -> saved().stream().anyMatch(a -> "Home2".equals(CryptoHelper.decrypt(a.get("recipientName").getAsString()))));

        c.pause().resume();
        // The looper is idled on every poll so the row rebinds after the reload; the text at this
        // numeric id is the name the row shows.
        await(() -> {
            ShadowLooper.idleMainLooper();
            return "Home2".equals(((TextView) list.getChildAt(0).findViewById(2131297991)).getText().toString());
        });
        assertEquals("Home2", ((TextView) list.getChildAt(0).findViewById(2131297991)).getText().toString());

        // delete the second one from its edit screen
        Screens.tap(list.getChildAt(1).findViewById(2131297989));
        AddressEditActivity e = Robolectric.buildActivity(AddressEditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Deleting starts from the editor's right title and is confirmed in the dialog; the editor
        // finishes once the delete is done.
        Screens.tap(e.findViewById(R.id.main_right_title));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        await(e::isFinishing);
        c.pause().resume();
        await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, saved().size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A complete address with a 10-digit phone is not sent: save shows the 11-digit message. */
    @Test
    public void aShortPhoneIsRefused() throws Exception {
        OCSPApplication app = Backend.login();
        // Every field is filled and only the phone is short, 10 digits against the 11 required, so
        // the phone rule alone decides the result.
        AddressResp a = new AddressResp();
        a.setRecipientName("Home");
        a.setProvince("北京市");
        a.setCity("北京市");
        a.setDistrict("东城区");
        a.setDetailedAddress("1 Main Street");
        a.setPhoneNumber("1370000123");
        AddressEditActivity e = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent(app, AddressEditActivity.class).putExtra("addressResp", a)).setup().get();
        click(e, R.id.save);
        // The toast is checked straight after the tap with no wait, since the phone is refused
        // before any request is made.
        assertEquals(e.getString(R.string.message_info_phone_not_match), ShadowToast.getTextOfLatestToast());
    }
}
