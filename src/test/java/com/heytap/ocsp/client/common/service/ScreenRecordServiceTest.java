/*
 * Covers screen recording from the floating collector through to the sent report. After consent,
 * ScreenRecordService must write an MP4 under DCIM/Screenshots, with the recorder fed from the
 * virtual display's surface; unfolding the menu and tapping record again releases the recorder and
 * scans the file. Pause then opens SubmitActivity, where the recording is picked as the draft's
 * video, the report is filled in and uploaded. The Feedback tab's detail must list the file and
 * open it with a video viewer. A second test checks that destroying the service also finishes the
 * recording.
 */
package com.heytap.ocsp.client.common.service;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.defect.activity.SubmittedNetworkSimpleBugDetailActivity;
import com.heytap.ocsp.client.defect.upload.BugReportManager;
import com.heytap.ocsp.client.defect.upload.SubmitActivity;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.testing.PickedDocument;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import permission.PermissionGroups;
import stubserver.StubServer;

/** The floating collector's record button records the screen to a file until it is tapped again; pause goes on to the report, which takes the video;
 *  The report's detail lists the sent recording as a video and plays it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the detail's thumbnail takes the size of the picture it loads
public class ScreenRecordServiceTest {

    @After
    public void tearDown() {
        Backend.stop();
        // Cleared here as well, so a test that fails before clearing it does not leave receiver
        // export checks on for later tests.
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    @Test
    public void recordsUntilStoppedThenOpensTheReport() throws Exception {
        // as Android 14 does for an app targeting it: a receiver of the app's own actions says whether it is exported
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        OCSPApplication app = Backend.login();
        Activity screen = ScreenCaptureServiceTest.screen(app);
        View menu = ScreenCaptureServiceTest.collect(app, screen);
        long draft = BugReportManager.getInstance().getCurrentBugInfo().getId();

        // statusLayout is the record control; startWithConsent taps it, answers the consent
        // request and taps it again.
        ScreenRecordService recording = ScreenCaptureServiceTest.startWithConsent(app, screen, menu, R.id.statusLayout, ScreenRecordService.class);
        MediaRecorder recorder = recorder(recording);
        File video = recording.outputFile;
        // Directory and file name come from recording.outputFile, read straight off the running
        // service.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Screenshots"), video.getParentFile());
        // The name must be "Record-", four digits, five more hyphen-separated two-digit groups,
        // then ".mp4".
        assertTrue(video.getName(), video.getName().matches("Record-\\d{4}(-\\d\\d){5}\\.mp4"));
        assertEquals(recorder.getSurface(), app.getVirtualDisplay().getSurface()); // the screen goes into the recorder

        View icon = ReflectionHelpers.getField(menu, "iconView"); // recording folds the menu to its icon: a tap opens it
        // A down and an up at the same point and time, with no move in between.
        long now = android.os.SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        icon.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> menu.findViewById(R.id.statusLayout).isShown());
        Screens.tap(menu.findViewById(R.id.statusLayout)); // stop
        // The recorder is released only after the stop tap; await polls until Robolectric reports
        // the released state.
        await(() -> shadowOf(recorder).getState() == ShadowMediaRecorder.STATE_RELEASED);
        // The file's path must reach the media scanner once recording ends.
        await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(video.getAbsolutePath()));

        Screens.tap(menu.findViewById(R.id.pauseLayout)); // back to the app, on to the report
        Intent submit = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmitActivity.class.getName(), submit.getComponent().getClassName());
        // A running task for user 1 is stored before SubmitActivity is built.
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        SubmitActivity report = Robolectric.buildActivity(SubmitActivity.class, submit).setup().get(); // the form follows the running task
        View addVideo = await(() -> report.findViewById(R.id.upload_video_layout));

        // the recording, picked from the gallery, joins the draft
        shadowOf(app).grantPermissions(PermissionGroups.getMediaPermissions());
        // Serves the recorded file through a content Uri with the video/mp4 type, as a gallery
        // pick would hand it over.
        Uri picked = PickedDocument.serve(video, "video/mp4");
        // Each pair is a metadata key and its value: 3000 ms long, 720 by 1280 pixels, 4000000
        // bits per second.
        for (int[] m : new int[][] {{MediaMetadataRetriever.METADATA_KEY_DURATION, 3000}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 720},
                {MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 1280}, {MediaMetadataRetriever.METADATA_KEY_BITRATE, 4000000}})
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, picked), m[0], String.valueOf(m[1])); // what the MP4 holds
        Screens.tap(addVideo);
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        // The add-video control must ask for a picker limited to video types.
        assertEquals("video/*", pick.intent.getType());
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // saveBug writes the draft, after which its screencapUris must hold exactly the picked
        // Uri.
        report.saveBug();
        assertEquals(List.of(picked.toString()), DBManager.getDaoSession().getBugInfoDao().load(draft).getScreencapUris());

        // the report is sent; its detail, opened from the Feedback tab, lists the recording as a video and plays it
        ((EditText) report.findViewById(R.id.edit_bug_title)).setText("Screen flickers");
        Spinner categories = await(() -> report.findViewById(R.id.spinner_level2));
        // The level-2 category list loads after the form; selection waits until its adapter holds
        // two entries, then index 1 is picked.
        await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        categories.setSelection(1);
        ((EditText) report.findViewById(R.id.edit_bug_desc)).setText("See the recording.");
        // Location is granted before sending so the upload does not stop at a location permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.tap(report.findViewById(R.id.upload_btn));
        // The report screen finishes once it has been sent.
        await(report::isFinishing);
        System.clearProperty("robolectric.validateReceiverExportFlags"); // it takes MainActivity's system-broadcast receiver for an app one
        MainActivity main = MineTab.startMain();
        Screens.tap(main.findViewById(MainTabEnum.MAIN_TAB_FEEDBACK.menuIid));
        // tapRow taps the list row holding the report's title, once awaitText has found it.
        Screens.tapRow(Screens.awaitText(main.getWindow().getDecorView(), "Screen flickers"));
        SubmittedNetworkSimpleBugDetailActivity detail = Robolectric.buildActivity(SubmittedNetworkSimpleBugDetailActivity.class,
                MineTab.next(SubmittedNetworkSimpleBugDetailActivity.class)).setup().get();
        ViewGroup files = detail.findViewById(R.id.file_container); // pictures, then videos, then logs
        Screens.awaitText(files, video.getName());
        View thumbnail = files.getChildAt(0).findViewById(R.id.app_image);
        await(() -> thumbnail.getWidth() > 1); // past the placeholder: the recording's first frame, or the error picture
        Screens.tap(thumbnail);
        // The thumbnail's tap must start an activity rather than show something in place.
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(play.toString(), Intent.ACTION_VIEW, play.getAction()); // not the picture viewer
        assertEquals("video/*", play.getType());
    }

    @Test
    public void recordingIsFinishedWhenTheServiceStops() throws Exception {
        OCSPApplication app = Backend.login();
        Activity screen = ScreenCaptureServiceTest.screen(app);
        View menu = ScreenCaptureServiceTest.collect(app, screen);
        ScreenRecordService recording = ScreenCaptureServiceTest.startWithConsent(app, screen, menu, R.id.statusLayout, ScreenRecordService.class);
        MediaRecorder recorder = recorder(recording);
        // Calls onDestroy directly while the recorder is still running.
        recording.onDestroy(); // the collection ends while recording: the system destroys the service
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState()); // the MP4 is finished
    }

    /**
     * Reads the service's mediaRecorder field and polls until it is set and recording, since the
     * recorder starts after the service does.
     */
    private static MediaRecorder recorder(ScreenRecordService recording) throws Exception {
        return await(() -> {
            MediaRecorder r = ReflectionHelpers.getField(recording, "mediaRecorder");
            return r != null && shadowOf(r).getState() == ShadowMediaRecorder.STATE_RECORDING ? r : null;
        });
    }
}
