package com.heytap.ocsp.client.defect.upload;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.PickedDocument;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.ActivityNavigator;
import permission.PermissionGroups;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SubmitActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The app under test: the seeded business's package, installed on the device and known to the local business list. */
    public static PackageInfo demoApp(OCSPApplication app) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.demo";
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.name = "Demo App";
        info.applicationInfo.nonLocalizedLabel = "Demo App";
        info.applicationInfo.metaData = new Bundle(); // its build, as the app declares it
        info.applicationInfo.metaData.putString("versionCommit", "4f2a9c1");
        shadowOf(app.getPackageManager()).installPackage(info);
        DBManager.getDaoSession().getBusinessPackageDao().insert(new BusinessPackage(null, info.packageName, 1L));
        return info;
    }

    /** A draft opened through startSubmitBug, given a title and a description, is raised on the server with its task. */
    @Test
    public void submitsEditedReport() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        BugReportManager.getInstance().startCollecting(app, null, demoApp(app), "1", null, null, 0, 0);
        for (String name : new String[] {"shot1.png", "shot2.png"}) {
            File shot = new File(app.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            BugReportManager.getInstance().addImage(app, shot.getPath());
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityNavigator.startSubmitBug(app, BugReportManager.getInstance().getCurrentBugInfo().getId(), false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SubmitActivity activity = Robolectric.buildActivity(SubmitActivity.class, intent).setup().get();
        // the running task arrives and is chosen: the form is built again for it, then gets its categories
        await(() -> activity.taskName.getText().length() > 0);
        Spinner categories = await(() -> activity.findViewById(R.id.spinner_level2));
        await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        ((EditText) activity.findViewById(R.id.edit_bug_title)).setText("Crash on the main screen");
        categories.setSelection(1);
        ((EditText) activity.findViewById(R.id.edit_bug_desc)).setText("Open the app, tap Start: it closes.");
        Screens.tap(activity.findViewById(R.id.upload_btn));
        await(activity::isFinishing);
        List<JsonObject> feedbacks = StubServer.store().where("feedbacks", "des", "Crash on the main screen");
        assertEquals(1, feedbacks.size());
        JsonObject raised = feedbacks.get(0);
        assertEquals(1, raised.get("taskId").getAsLong());
        assertEquals(2, raised.get("feedbackCategoryId").getAsLong());
        assertEquals(2, raised.getAsJsonArray("attachmentImgList").size());
        String url = raised.getAsJsonArray("attachmentImgList").get(1).getAsJsonObject().get("url").getAsString();
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().isSuccessful());
        assertNull(DBManager.getDaoSession().getBugInfoDao().load(BugReportManager.getInstance().getCurrentBugInfo().getId()));
    }

    /** A new report offers the contact saved with the last one; its description starts empty. */
    @Test
    public void newReportOffersTheSavedContact() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        app.saveEncryptedToken("13800000000"); // what submitting a report with that contact keeps
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        BugReportManager.getInstance().startCollecting(app, null, demoApp(app), "1", null, null, 0, 0);
        ActivityNavigator.startSubmitBug(app, BugReportManager.getInstance().getCurrentBugInfo().getId(), false);
        SubmitActivity activity = Robolectric.buildActivity(SubmitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText contact = await(() -> activity.findViewById(R.id.edit_contact));
        assertEquals("13800000000", contact.getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.edit_bug_desc)).getText().toString());
    }

    /** A recording picked into the report's form is listed with a thumbnail asked at the size its row shows it. */
    @Test
    public void asksForARecordingsThumbnailAtTheSizeItShows() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        BugReportManager.getInstance().startCollecting(app, null, demoApp(app), "1", null, null, 0, 0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).grantPermissions(PermissionGroups.getMediaPermissions());
        ActivityNavigator.startSubmitBug(app, BugReportManager.getInstance().getCurrentBugInfo().getId(), false);
        SubmitActivity activity = Robolectric.buildActivity(SubmitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> activity.taskName.getText().length() > 0);
        Uri recording = ThumbnailSizes.serve(new File(app.getFilesDir(), "Record-2026-01-02-03-04-05.mp4"));
        Screens.tap(await(() -> activity.findViewById(R.id.upload_video_layout)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(recording));
        View row = Screens.awaitText(activity.findViewById(R.id.video_list), "Record-2026-01-02-03-04-05.mp4");
        View thumbnail = ((View) row.getParent().getParent()).findViewById(R.id.iv_image);
        assertEquals(Set.of(new Point(thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height)), new HashSet<>(ThumbnailSizes.asked));
    }

    /** The draft's screenshot, recording and log are listed in the form, and deleting each takes its row away. */
    @Test
    public void deletingAnAttachmentTakesItsRowAway() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        BugReportManager.getInstance().startCollecting(app, null, demoApp(app), "1", null, null, 0, 0);
        File shot = new File(app.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BugReportManager.getInstance().addImage(app, shot.getPath());
        File log = new File(app.getFilesDir(), "crash.log");
        Files.writeString(log.toPath(), "E/AndroidRuntime: FATAL EXCEPTION: main");
        BugInfo draft = BugReportManager.getInstance().getCurrentBugInfo();
        draft.setScreencapUris(new ArrayList<>(List.of(ThumbnailSizes.serve(new File(app.getFilesDir(), "Record-2026-01-02-03-04-05.mp4")).toString())));
        draft.setLogList(new ArrayList<>(List.of(PickedDocument.serve(log, "text/plain").toString())));
        BugReportManager.getInstance().updateBugInfo(draft);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).grantPermissions(PermissionGroups.getMediaPermissions());
        shadowOf(app).grantPermissions(PermissionGroups.getStoragePermissions());
        ActivityNavigator.startSubmitBug(app, draft.getId(), false);
        SubmitActivity activity = Robolectric.buildActivity(SubmitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> activity.taskName.getText().length() > 0);
        for (int[] list : new int[][] {{R.id.image_rv, R.id.img_delete}, {R.id.video_list, R.id.emptyFilter}, {R.id.log_list, R.id.img_delete}}) {
            RecyclerView rows = activity.findViewById(list[0]);
            Screens.tap(await(() -> rows.getChildCount() == 1 ? rows.getChildAt(0).findViewById(list[1]) : null));
            await(() -> rows.getChildCount() == 0);
        }
    }

    /** The media provider's side of a recording: notes the size each thumbnail is asked at. */
    public static class ThumbnailSizes extends PickedDocument {
        static final List<Point> asked = new ArrayList<>();

        /** Serves a short recording at file as a picked video and returns its address. */
        static Uri serve(File file) throws Exception {
            Files.write(file.toPath(), new byte[] {0, 0, 0, 24});
            Uri recording = PickedDocument.serve(file, "video/mp4");
            Robolectric.setupContentProvider(ThumbnailSizes.class, recording.getAuthority());
            asked.clear();
            return recording;
        }

        @Override
        public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
            asked.add(opts.getParcelable(ContentResolver.EXTRA_SIZE, Point.class));
            return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
        }
    }
}
