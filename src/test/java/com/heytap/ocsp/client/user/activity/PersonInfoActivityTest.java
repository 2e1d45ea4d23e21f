/*
 * Drives the profile screen, PersonInfoActivity, against the stub backend. The first test renames
 * the user through the nickname row's edit dialog and then sets a system avatar through
 * SystemAvatarActivity. It then sets an album picture by playing the album pick and the crop by
 * hand and writing the JPEG the cropper would write. Each change is checked both in the stub store
 * and, for the avatar, in the app's auth token. Rows are reached by position, so their order on
 * screen matters to every tap here.
 */
package com.heytap.ocsp.client.user.activity;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import crashcore.ContextHolder;
import permission.PermissionGroups;
import stubserver.StubServer;

/** The mine tab's profile screen renames the user and sets a system avatar, then an album picture as avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the cropped JPEG is compressed before the upload
public class PersonInfoActivityTest {

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, so the next test starts with no backend of this one.
        Backend.stop();
    }

    @Test
    public void editNicknameAndPickSystemAvatar() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        // the intent ActivityNavigator.startPersonInfo starts from the mine tab
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(app, PersonInfoActivity.class)).setup().get();
        ViewGroup rows = a.findViewById(R.id.ll_layout);
        // The rows are filled from the server, so the test waits until all five are laid out
        // before it taps any of them by index.
        await(() -> rows.getChildCount() == 5);

        // rows in the server's index order: avatar, gender, birthday, nickname, address
        Screens.tap(rows.getChildAt(3));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(2131297284)).setText("Renamed");
        Screens.tap(edit.findViewById(2131298340));
        // The store and the row are awaited separately, because the store can hold the new name
        // before the screen has handled the reply.
        await(() -> "Renamed".equals(StubServer.store().userByName(Backend.USER).get("nickname").getAsString()));
        await(() -> "Renamed".equals(((TextView) rows.getChildAt(3).findViewById(R.id.title_value)).getText().toString()));
        assertEquals("Renamed", ((TextView) rows.getChildAt(3).findViewById(R.id.title_value)).getText().toString());

        Screens.tap(rows.getChildAt(0));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298354));
        Intent pick = shadowOf(app).getNextStartedActivity();
        // Robolectric records the start but does not launch it, so the avatar screen is built by
        // hand from the recorded intent.
        SystemAvatarActivity s = Robolectric.buildActivity(SystemAvatarActivity.class, pick).setup().get();
        RecyclerView list = s.findViewById(R.id.avatarRv);
        // The avatar list fills from the server; the first cell is tapped as soon as any is laid
        // out.
        await(() -> list.getChildCount() > 0);
        Screens.tap(list.getChildAt(0).findViewById(R.id.avatarImg));
        click(s, R.id.use_avatar);
        await(s::isFinishing);
        // The stub serves avatar files under its base URL; the first system avatar's address is
        // expected both in the store and in the token.
        String url = StubServer.baseUrl() + "files/avatar-1.png";
        assertEquals(url, StubServer.store().userByName(Backend.USER).get("avatar").getAsString());
        assertEquals(url, app.getAuthToken().getAvatar());

        // an album picture, cut by the system cropper into the media entry the screen made, becomes the avatar;
        // from Android 13 on the system grants only the media permissions, and they open the album
        shadowOf(app).grantPermissions(PermissionGroups.getMediaPermissions());
        ContextHolder.init(app); // process-wide: an earlier test's app may hold it, and the upload reads the token through it
        Screens.tap(rows.getChildAt(0));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131296598));
        // The album start is consumed here, while the crop start below is only peeked and left in
        // the queue.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // The album result goes in with a fixed request code, not one read from the start, so the
        // test depends on the screen handling that code.
        a.onActivityResult(17, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("com.android.camera.action.CROP", shadowOf(a).peekNextStartedActivityForResult().intent.getAction());
        // Only one insert is expected at this point, so the entry at the front is the one the crop
        // writes to.
        ContentValues entry = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // the media store files an entry under its folder and name
        File out = new File(Environment.getExternalStoragePublicDirectory(entry.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                entry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The folder from the entry's relative path may not exist in the test's file system;
        // without it the stream can't open.
        out.getParentFile().mkdirs();
        try (FileOutputStream jpeg = new FileOutputStream(out)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        // The crop result carries no data, so the screen has to read the file it asked the crop to
        // write.
        a.onActivityResult(19, Activity.RESULT_OK, null);
        // The store's avatar must first move away from the system avatar, and then the token must
        // catch up to the same value, which covers both the upload and the local refresh.
        await(() -> !url.equals(StubServer.store().userByName(Backend.USER).get("avatar").getAsString()));
        await(() -> StubServer.store().userByName(Backend.USER).get("avatar").getAsString().equals(app.getAuthToken().getAvatar()));
    }

    /** Before the album is asked for, the note says what the photos are for: the avatar picture. */
    @Test
    public void albumNoteSpeaksOfTheAvatar() throws Exception {
        OCSPApplication app = Backend.login();
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(app, PersonInfoActivity.class)).setup().get();
        ViewGroup rows = a.findViewById(R.id.ll_layout);
        await(() -> rows.getChildCount() == 5);
        Screens.tap(rows.getChildAt(0));
        // The same dialog view that leads to the album pick in the other test is tapped, so the
        // latest dialog here is the note shown before the album opens.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131296598));
        assertEquals("Your photos are used to choose a picture for your avatar.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString());
    }
}
