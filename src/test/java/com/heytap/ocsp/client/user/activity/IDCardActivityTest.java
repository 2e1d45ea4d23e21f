/*
 * Drives the ID-card screen under Robolectric against the stub backend: a user logs in and binds a
 * card, and the start-for-result intent the bank screen leaves behind is used to build
 * IDCardActivity. For each card side, pickSide plays the chain the screen starts, an album pick
 * and then a crop, by feeding onActivityResult by hand and writing the JPEG the cropper would have
 * written. The tests then check the stored card row, the result handed back to the bank screen,
 * the two agreement links and the toast for an unticked submit. tearDown runs after every test, so
 * each test starts its own backend.
 */
package com.heytap.ocsp.client.user.activity;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.web.AgreementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import permission.PermissionGroups;
import stubserver.StubServer;

/** After binding a card, the ID check uploads both sides of the ID card picked from the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen previews the cropped JPEG
public class IDCardActivityTest {

    @After
    public void tearDown() {
        // Runs after each test whether it passed or failed, so a backend started by one test is
        // not left running for the next.
        Backend.stop();
    }

    /** The next activity started for a result with this action (the app's own screens started on the way are skipped). */
    private static ShadowActivity.IntentForResult next(ShadowActivity s, String action) {
        ShadowActivity.IntentForResult r;
        // Drains the shadow's queue of starts-for-result one at a time and drops every entry whose
        // action differs. Dropped entries are consumed and can't be read again. Once the queue is
        // empty it returns null, so a caller that dereferences the result fails with a
        // NullPointerException when the expected start never happened.
        do {
            r = s.getNextStartedActivityForResult();
        } while (r != null && !action.equals(r.intent.getAction()));
        return r;
    }

    /** Picks a photo for one side from the album and plays the system cropper writing the cut-out. */
    private static void pickSide(IDCardActivity a, int side) throws Exception {
        // Tapping the side's tip view opens a dialog; the view tapped in it by raw id is the one
        // after which an ACTION_OPEN_DOCUMENT start is expected.
        click(a, side);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131296598));
        ShadowActivity s = shadowOf(a);
        ShadowActivity.IntentForResult album = next(s, Intent.ACTION_OPEN_DOCUMENT);
        // Answers the album pick with a media content URI; the crop start is looked for only after
        // this call, since the screen starts it in reply to the pick.
        a.onActivityResult(album.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = next(s, "com.android.camera.action.CROP");
        // The list holds every insert made on this resolver since the activity started, so the
        // newest entry is read; on the second side an earlier entry is still at the front.
        List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        // the cropper writes to the media entry the screen made: the Pictures folder, under its name
        File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                inserts.get(inserts.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // The Pictures folder may not exist in the test's file system; without it, opening the
        // stream throws FileNotFoundException.
        out.getParentFile().mkdirs();
        try (FileOutputStream jpeg = new FileOutputStream(out)) {
            // An 8 by 5 ARGB bitmap compressed at quality 90 gives a real, decodable JPEG at the
            // path the screen named.
            Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        // The crop result carries no data intent, so the screen has to read back the file it named
        // itself.
        a.onActivityResult(crop.requestCode, Activity.RESULT_OK, null);
    }

    /** Both sides submitted in the check that binding a card opens: the card holds both pictures, and back on the bank
     *  screen it reads verified at once. */
    @Test
    public void uploadBothSidesAndSubmit() throws Exception {
        // Backend.login starts the stub backend with a logged-in user; bindCard returns the bank
        // screen after it has started the ID check for a result.
        OCSPApplication app = Backend.login();
        BankActivity bank = BankActivityTest.bindCard(app);
        ShadowActivity.IntentForResult check = shadowOf(bank).getNextStartedActivityForResult();
        // Album permissions are granted before the activity is built, so the pick in pickSide
        // opens the album directly.
        shadowOf(app).grantPermissions(PermissionGroups.getAlbumPermissions());
        IDCardActivity a = Robolectric.buildActivity(IDCardActivity.class, check.intent).setup().get();

        pickSide(a, R.id.facade_tips_text);
        // Waiting until the result view is no longer clickable keeps the second side's pick from
        // starting while the first side is still being handled.
        await(() -> !a.findViewById(R.id.facade_result).isClickable());
        pickSide(a, R.id.reverse_tips_text);
        await(() -> !a.findViewById(R.id.reverse_result).isClickable());
        ((CheckBox) a.findViewById(R.id.agree_checkBox)).setChecked(true);
        click(a, R.id.authentication);
        // The result code is read only after the screen has finished itself following the submit.
        await(a::isFinishing);

        assertEquals(200100, shadowOf(a).getResultCode());
        // The first card row in the stub store is the card bindCard created; both image ids on it
        // show that each side was uploaded and attached.
        JsonObject card = StubServer.store().rows("cards").get(0);
        assertTrue(card.has("frontImgId") && card.has("backImgId"));
        // as the system does, the result goes back only to a start for a result (a request code of 0 or more)
        if (check.requestCode >= 0)
            shadowOf(bank).receiveResult(check.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // The bank screen's whole decor view is searched, and awaitText gives it time to refresh
        // after receiving the result.
        View root = bank.getWindow().getDecorView();
        assertNotNull(Screens.awaitText(root, "ID card verified"));
        assertNull(Screens.findText(root, "Verify ID card"));
    }

    /** The agreement line the user ticks names both agreements, and a tap on each opens its page. */
    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        Backend.login();
        IDCardActivity a = Robolectric.buildActivity(IDCardActivity.class).setup().get();
        TextView line = a.findViewById(R.id.agree_checkBox_text);
        // tapText taps on the given substring inside the TextView, so each agreement's link is hit
        // by its displayed text rather than by a view id.
        Screens.tapText(line, a.getString(R.string.mine_sensitive_personal_information_statement));
        // getNextStartedActivity consumes the intent, so the second tap's page is the next one in
        // the queue.
        Intent statement = shadowOf(a).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), statement.getComponent().getClassName());
        assertEquals("file:///android_asset/web/sensitive_personal_information_upload_handling_statement.html", statement.getStringExtra("url"));
        Screens.tapText(line, a.getString(R.string.mine_sensitive_personal_information_statement2));
        Intent cooperation = shadowOf(a).getNextStartedActivity();
        assertEquals("file:///android_asset/web/share-economy-cooperation-agreement.html", cooperation.getStringExtra("url"));
    }

    /** Submit with the agreement unticked: the toast asks to agree first. */
    @Test
    public void submitUntickedAsksToAgree() throws Exception {
        Backend.login();
        IDCardActivity a = Robolectric.buildActivity(IDCardActivity.class).setup().get();
        // With neither side picked and the box unticked, the submit is expected to stop at the
        // agreement toast.
        click(a, R.id.authentication);
        assertEquals("Please read and agree to the statement and the cooperation agreement first", ShadowToast.getTextOfLatestToast());
    }
}
