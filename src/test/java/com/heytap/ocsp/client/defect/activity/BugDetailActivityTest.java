package com.heytap.ocsp.client.defect.activity;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.feedback.FeedbackChooseWhichActivity;
import com.heytap.ocsp.client.defect.sm.StateManager;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.defect.upload.SubmitActivityTest;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.PickedDocument;
import com.heytap.ocsp.client.testing.Screens;
import com.heytap.ocsp.client.utils.ActivityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

/** The legacy edit screen of a collected defect refuses a too short title, then uploads it with its task; the server raises it and the local record goes. */
@RunWith(RobolectricTestRunner.class)
public class BugDetailActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Collects a defect for the legacy task through the floating collector and returns the intent that opens its edit screen. */
    private static Intent collectedDefectDetail(OCSPApplication app) {
        // the legacy client keeps the first app it met (one per process on a device; one per test here)
        ReflectionHelpers.setStaticField(HttpClientHelper.class, "application", null);
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        ShadowSettings.setCanDrawOverlays(true);
        Activity screen = Robolectric.buildActivity(FeedbackChooseWhichActivity.class).setup().get();
        ActivityUtil.startFloatingBugCollectingService(screen, SubmitActivityTest.demoApp(app), 1, 0, "Legacy task", 0);
        StateManager.getInstance().stopLogcat();
        ActivityUtil.startBugDetailActivity(screen, StateManager.getInstance().getBugInfo().getId());
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(BugDetailActivity.class.getName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void uploadsTheCollectedDefect() throws Exception {
        OCSPApplication app = Backend.login();
        Intent intent = collectedDefectDetail(app);
        BugInfo bug = (BugInfo) intent.getSerializableExtra(Key.BUG_INFO.name());
        BugDetailActivity detail = Robolectric.buildActivity(BugDetailActivity.class, intent).setup().get();

        EditText title = detail.findViewById(R.id.edit_bug_title);
        title.setText("Bug"); // the screen asks for five characters at least
        Screens.tap(detail.findViewById(R.id.btn_upload));
        ShadowLooper.idleMainLooper();
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.bug_length_less)));
        assertEquals(0, StubServer.store().where("feedbacks", "des", "Bug").size());

        title.setText("Legacy upload: crash on start");
        ((EditText) detail.findViewById(R.id.edit_bug_desc)).setText("Open the app, tap Start: it closes.");
        Screens.tap(detail.findViewById(R.id.btn_upload));
        await(detail::isFinishing);
        List<JsonObject> raised = StubServer.store().where("feedbacks", "des", "Legacy upload: crash on start");
        assertEquals(1, raised.size());
        assertEquals(1, raised.get(0).get("taskId").getAsLong());
        assertEquals("Open the app, tap Start: it closes.", raised.get(0).get("detailDes").getAsString());
        assertNull(DBManager.getDaoSession().getBugInfoDao().load(bug.getId()));
    }

    /** A log that cannot be sent fails the upload: the screen says so, stays open, and nothing is raised. */
    @Test
    public void aLogThatCannotBeSentFailsTheUpload() throws Exception {
        OCSPApplication app = Backend.login();
        Intent intent = collectedDefectDetail(app);
        BugInfo bug = (BugInfo) intent.getSerializableExtra(Key.BUG_INFO.name());
        BugDetailActivity detail = Robolectric.buildActivity(BugDetailActivity.class, intent).setup().get();
        new File(bug.getLogPath()).delete();

        ((EditText) detail.findViewById(R.id.edit_bug_title)).setText("Legacy upload: no log");
        Screens.tap(detail.findViewById(R.id.btn_upload));
        assertEquals("上传失败，上传失败", await(ShadowToast::getTextOfLatestToast));
        assertFalse(detail.isFinishing());
        assertEquals(0, StubServer.store().where("feedbacks", "des", "Legacy upload: no log").size());
        assertNotNull(DBManager.getDaoSession().getBugInfoDao().load(bug.getId()));
    }

    @Test
    public void asksForARecordingsThumbnailAtTheSizeItShows() throws Exception {
        OCSPApplication app = Backend.login();
        Intent intent = collectedDefectDetail(app);
        File video = new File(app.getFilesDir(), "Record-2026-01-02-03-04-05.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        Uri recording = PickedDocument.serve(video, "video/mp4");
        Robolectric.setupContentProvider(ThumbnailSizes.class, recording.getAuthority());
        ThumbnailSizes.asked.clear();
        BugInfo bug = (BugInfo) intent.getSerializableExtra(Key.BUG_INFO.name());
        bug.setScreencapUris(new ArrayList<>(List.of(recording.toString())));
        intent.putExtra(Key.BUG_INFO.name(), bug);

        BugDetailActivity detail = Robolectric.buildActivity(BugDetailActivity.class, intent).setup().get();
        View row = Screens.awaitText(detail.findViewById(R.id.rv_screencap_list), video.getName());
        View thumbnail = ((View) row.getParent().getParent()).findViewById(R.id.iv_image);
        assertEquals(Set.of(new Point(thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height)), new HashSet<>(ThumbnailSizes.asked));
    }

    /** The media provider's side: notes the size each thumbnail is asked at. */
    public static class ThumbnailSizes extends PickedDocument {
        static final List<Point> asked = new ArrayList<>();

        @Override
        public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
            asked.add(opts.getParcelable(ContentResolver.EXTRA_SIZE, Point.class));
            return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
        }
    }
}
