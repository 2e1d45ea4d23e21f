package com.heytap.ocsp.client.defect.sm;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.HandlerThread;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.dao.base.BugInfoDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.activity.BugDetailActivity;
import com.heytap.ocsp.client.defect.feedback.FeedbackChooseWhichActivity;
import com.heytap.ocsp.client.defect.sm.event.DeleteEvent;
import com.heytap.ocsp.client.defect.sm.event.EndEvent;
import com.heytap.ocsp.client.defect.sm.event.FinishEvent;
import com.heytap.ocsp.client.defect.sm.event.SaveEvent;
import com.heytap.ocsp.client.defect.sm.event.StartEvent;
import com.heytap.ocsp.client.defect.sm.event.UploadEvent;
import com.heytap.ocsp.client.defect.sm.handler.BaseEventHandler;
import com.heytap.ocsp.client.defect.sm.listener.IUploadListener;
import com.heytap.ocsp.client.defect.upload.SubmitActivityTest;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.PickedDocument;

import org.jeasy.states.api.FiniteStateMachine;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/** The legacy state machine collects a defect of an app, saves and uploads it to the server; the next one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class StateMachineManagerTest {

    @After
    public void tearDown() {
        // The upload's progress dialog lives on the machine's event thread, and its dismiss is posted there: it runs
        // before the test's screen goes away, as it would on a device, and not after, where it would end that thread.
        shadowOf(((HandlerThread) ReflectionHelpers.getStaticField(BaseEventHandler.class, "sHandlerThread")).getLooper()).idle();
        Backend.stop();
    }

    static String state() {
        return ((FiniteStateMachine) ReflectionHelpers.getStaticField(StateMachineManager.class, "stateMachine")).getCurrentState().getName();
    }

    static BugInfoDao bugs() {
        return DBManager.getDaoSession().getBugInfoDao();
    }

    /** Collects a defect of the app for the task, until the machine opens its edit screen. */
    static BugInfo collect(OCSPApplication app, Activity screen, PackageInfo demo, String task) throws InterruptedException {
        assertTrue(StateMachineManager.sendEvent(new StartEvent(screen, demo, 1, 0, task, 0)));
        assertEquals("COLLECTING", state());
        BugInfo bug = await(() -> bugs().queryBuilder().where(BugInfoDao.Properties.TaskName.eq(task)).unique());
        StateMachineManager.sendEvent(new EndEvent(screen));
        assertEquals("COLLECTED", state());
        Intent edit = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(BugDetailActivity.class.getName(), edit.getComponent().getClassName());
        return bugs().loadDeep(bug.getId());
    }

    @Test
    public void collectsSavesUploadsAndDeletes() throws Exception {
        // the legacy client keeps the first app it met (one per process on a device; one per test here)
        ReflectionHelpers.setStaticField(HttpClientHelper.class, "application", null);
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        PackageInfo demo = SubmitActivityTest.demoApp(app);
        Activity screen = Robolectric.buildActivity(FeedbackChooseWhichActivity.class).setup().get();
        String task = "Legacy task " + System.nanoTime();

        BugInfo bug = collect(app, screen, demo, task);
        bug.setBugTitle("Legacy crash " + task);
        bug.setBugDesc("Open the app, tap Start: it closes.");
        StateMachineManager.sendEvent(new SaveEvent(screen, bug));
        assertEquals("COLLECTED", state());
        await(() -> bugs().queryBuilder().where(BugInfoDao.Properties.BugTitle.eq(bug.getBugTitle())).count() == 1);

        List<String> outcome = upload(screen, bug);
        assertEquals("UPLOADED", state());
        assertEquals("uploaded " + bug.getId(), await(() -> outcome.isEmpty() ? null : outcome.get(0)));
        List<JsonObject> raised = StubServer.store().where("feedbacks", "des", bug.getBugTitle());
        assertEquals(1, raised.size());
        assertEquals(1, raised.get(0).get("taskId").getAsLong());
        assertTrue(raised.get(0).get("logKey").getAsString().endsWith(".log"));
        StateMachineManager.sendEvent(new FinishEvent(screen));
        assertEquals("IDLE", state());

        BugInfo dropped = collect(app, screen, demo, task + " again");
        StateMachineManager.sendEvent(new DeleteEvent(screen, dropped));
        assertEquals("DELETED", state());
        await(() -> bugs().queryBuilder().where(BugInfoDao.Properties.Id.eq(dropped.getId())).count() == 0);
        StateMachineManager.sendEvent(new FinishEvent(screen));
        assertEquals("IDLE", state());
    }

    /** An app that sets only a version code and declares no meta-data (no build commit or date) is collected under that code. */
    @Test
    public void collectsAnAppWithOnlyAVersionCodeAndNoMetaData() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        PackageInfo coded = new PackageInfo();
        coded.packageName = "com.example.coded";
        coded.versionCode = 3;
        coded.applicationInfo = new ApplicationInfo();
        coded.applicationInfo.packageName = coded.packageName;
        coded.applicationInfo.nonLocalizedLabel = "Coded App";
        shadowOf(app.getPackageManager()).installPackage(coded);
        Activity screen = Robolectric.buildActivity(FeedbackChooseWhichActivity.class).setup().get();

        BugInfo bug = collect(app, screen, coded, "Coded task " + System.nanoTime());
        assertEquals("3", bug.getApp().getAppVersionName());
        StateMachineManager.sendEvent(new DeleteEvent(screen, bug));
        await(() -> bugs().queryBuilder().where(BugInfoDao.Properties.Id.eq(bug.getId())).count() == 0);
        StateMachineManager.sendEvent(new FinishEvent(screen));
        assertEquals("IDLE", state());
    }

    /** A recording of the defect that is gone when the upload reads it fails the upload: no feedback is raised without it. */
    @Test
    public void aRecordingThatCannotBeReadFailsTheUpload() throws Exception {
        OCSPApplication app = Backend.login();
        File video = new File(app.getFilesDir(), "Record-2026-01-02-03-04-05.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        Uri recording = PickedDocument.serve(video, "video/mp4");
        assertEquals("上传失败", uploadOutcome(app, bug -> {
            bug.setScreencapUris(new ArrayList<>(List.of(recording.toString())));
            video.delete(); // the user deleted the recording from the gallery before uploading
        }));
    }

    /** A log that cannot be sent fails the upload too: no feedback is raised with the key of a file the server never got. */
    @Test
    public void aLogThatCannotBeSentFailsTheUpload() throws Exception {
        OCSPApplication app = Backend.login();
        assertEquals("上传失败", uploadOutcome(app, bug -> new File(bug.getLogPath()).delete()));
    }

    /** Sends the defect's upload; the list gets what its listener is told. */
    private static List<String> upload(Activity screen, BugInfo bug) {
        List<String> outcome = new CopyOnWriteArrayList<>();
        StateMachineManager.sendEvent(new UploadEvent(screen, bug, new IUploadListener() {
            @Override
            public void onSuccess(Long bugId, Long bugUserId) {
                outcome.add("uploaded " + bugId);
            }

            @Override
            public void onFailure(String error) {
                outcome.add(error);
            }
        }));
        return outcome;
    }

    /** Collects a defect, changes it as given, uploads it and returns what the listener was told; asserts no feedback was raised unless it succeeded. */
    private static String uploadOutcome(OCSPApplication app, java.util.function.Consumer<BugInfo> change) throws Exception {
        ReflectionHelpers.setStaticField(HttpClientHelper.class, "application", null);
        OCSPApplication.unsetValue = 1;
        Activity screen = Robolectric.buildActivity(FeedbackChooseWhichActivity.class).setup().get();
        String task = "Legacy task " + System.nanoTime();
        BugInfo bug = collect(app, screen, SubmitActivityTest.demoApp(app), task);
        bug.setBugTitle("Legacy crash " + task);
        change.accept(bug);
        List<String> outcome = upload(screen, bug);
        String told = await(() -> outcome.isEmpty() ? null : outcome.get(0));
        assertEquals(told.startsWith("uploaded") ? 1 : 0, StubServer.store().where("feedbacks", "des", bug.getBugTitle()).size());
        StateMachineManager.sendEvent(new FinishEvent(screen));
        return told;
    }
}
