package com.heytap.ocsp.client.defect.upload;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.feedback.DefectFragmentTest;
import com.heytap.ocsp.client.defect.activity.SubmittedNetworkSimpleBugDetailActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.PickedDocument;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.JumpRouter;
import permission.PermissionGroups;

/** From a feedback's detail the user adds a description, a picture, a video and a log file; the server keeps it as a
 *  supplement, beside the feedback's own text, and the feedback holds its old picture (which the app sends again) and the new
 *  one once each, and the video and the log file. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadFileActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void supplementsSubmittedFeedback() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonObject feedback = DefectFragmentTest.seedFeedback("Crash on start", 1);
        feedback.add("attachmentImgList", JsonParser.parseString("[{\"key\":\"old.png\",\"ocsKey\":\"old.png\",\"fileName\":\"old.png\"}]"));
        UpLoadFileActivity upload = openSupplement(feedback).get();
        ((EditText) upload.findViewById(R.id.content_des)).setText("It also crashes after an update.");
        pickPicture(app, upload, "new.png"); // a new picture, picked from the gallery
        // a video and a log file, each through the control under its section
        File video = new File(app.getFilesDir(), "crash.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Uri videoDoc = PickedDocument.serve(video, "video/mp4");
        DataSource source = DataSource.toDataSource(app, videoDoc);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        addVideo(upload, videoDoc);
        File log = new File(app.getFilesDir(), "crash.log");
        Files.writeString(log.toPath(), "E/AndroidRuntime: FATAL EXCEPTION: main");
        Uri logDoc = PickedDocument.serve(log, "text/plain");
        Screens.tapRow(Screens.findText(upload.getWindow().getDecorView(), "+ Add a file"));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(logDoc));
        Screens.tap(upload.findViewById(R.id.btn_upload));
        await(upload::isFinishing);
        assertEquals(List.of("old.png", "new.png"), names(feedback.getAsJsonArray("attachmentImgList")));
        assertEquals(List.of("crash.mp4"), names(feedback.getAsJsonArray("attachmentVideoList")));
        assertEquals(List.of("crash.log"), names(feedback.getAsJsonArray("attachmentLogList")));
        assertEquals("It also crashes after an update.", feedback.getAsJsonArray("supplements").get(0).getAsJsonObject().get("des").getAsString());
        assertEquals("Crash on start", feedback.get("des").getAsString()); // the feedback keeps its own text
    }

    @Test
    public void leavingKeepsThePickedPicture() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonObject feedback = DefectFragmentTest.seedFeedback("Crash on start", 1);
        ActivityController<UpLoadFileActivity> screen = openSupplement(feedback);
        UpLoadFileActivity upload = screen.get();
        // a picture of the user's gallery is picked, then the user leaves without submitting
        File picture = pickPicture(app, upload, "holiday.png");
        RecyclerView images = upload.findViewById(R.id.image_rv);
        await(() -> images.getAdapter().getItemCount() == 1);
        screen.pause().stop().destroy();
        assertTrue(picture.exists());
    }

    /** A video added to the supplement is listed with a thumbnail asked at the size its row shows it. */
    @Test
    public void asksForAVideosThumbnailAtTheSizeItShows() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).grantPermissions(PermissionGroups.getMediaPermissions());
        UpLoadFileActivity upload = openSupplement(DefectFragmentTest.seedFeedback("Crash on start", 1)).get();
        Uri video = SubmitActivityTest.ThumbnailSizes.serve(new File(app.getFilesDir(), "crash.mp4"));
        addVideo(upload, video);
        View row = Screens.awaitText(upload.findViewById(R.id.video_rv), "crash.mp4");
        View thumbnail = ((View) row.getParent().getParent()).findViewById(R.id.iv_image);
        assertEquals(Set.of(new Point(thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height)),
                new HashSet<>(SubmitActivityTest.ThumbnailSizes.asked));
    }

    /** A picture, a video and a log file added to the supplement are listed, and deleting each takes its row away. */
    @Test
    public void deletingAnAttachmentTakesItsRowAway() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        UpLoadFileActivity upload = openSupplement(DefectFragmentTest.seedFeedback("Crash on start", 1)).get();
        pickPicture(app, upload, "new.png");
        addVideo(upload, SubmitActivityTest.ThumbnailSizes.serve(new File(app.getFilesDir(), "crash.mp4")));
        File log = new File(app.getFilesDir(), "crash.log");
        Files.writeString(log.toPath(), "E/AndroidRuntime: FATAL EXCEPTION: main");
        Screens.tapRow(Screens.findText(upload.getWindow().getDecorView(), "+ Add a file"));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(PickedDocument.serve(log, "text/plain")));
        for (int[] list : new int[][] {{R.id.image_rv, R.id.img_delete}, {R.id.video_rv, R.id.emptyFilter}, {R.id.file_rv, R.id.img_delete}}) {
            RecyclerView rows = upload.findViewById(list[0]);
            Screens.tap(await(() -> rows.getChildCount() == 1 ? rows.getChildAt(0).findViewById(list[1]) : null));
            await(() -> rows.getChildCount() == 0);
        }
    }

    /** The feedback's detail, as its row in the Feedback tab opens it, and the supplement screen its button opens. */
    private static ActivityController<UpLoadFileActivity> openSupplement(JsonObject feedback) throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        JumpRouter.routeByType(list, 1, false, 1, feedback.get("id").getAsString(), feedback.get("id").getAsString());
        SubmittedNetworkSimpleBugDetailActivity detail = Robolectric.buildActivity(SubmittedNetworkSimpleBugDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> detail.findViewById(R.id.go_supplement).isShown());
        Screens.tap(detail.findViewById(R.id.go_supplement));
        return Robolectric.buildActivity(UpLoadFileActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
    }

    /** A picture of the gallery, picked through the screen's picture control. */
    private static File pickPicture(OCSPApplication app, UpLoadFileActivity upload, String name) throws Exception {
        File picture = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app).grantPermissions(PermissionGroups.getMediaPermissions());
        Screens.tap(upload.findViewById(R.id.image_layout));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(PickedDocument.serve(picture, "image/png")));
        return picture;
    }

    /** A video, added through the control under its section; its row comes once the video is hashed off the main thread. */
    private static void addVideo(UpLoadFileActivity upload, Uri video) throws Exception {
        RecyclerView videos = upload.findViewById(R.id.video_rv);
        int before = videos.getAdapter().getItemCount();
        Screens.tapRow(Screens.findText(upload.getWindow().getDecorView(), "+ Add a video"));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(video));
        await(() -> videos.getAdapter().getItemCount() == before + 1);
    }

    private static List<String> names(JsonArray stored) {
        List<String> names = new ArrayList<>();
        for (JsonElement f : stored) names.add(f.getAsJsonObject().get("fileName").getAsString());
        return names;
    }
}
