/*
 * Checks voice input on the submit screen. A shadow microphone feeds a synthetic tone, and a local
 * recognition socket returns text. The first tap, without RECORD_AUDIO, must only request the
 * permission. With the permission granted, dictation fills the description, and a second dictation
 * on the same screen fills the title. Each recording is started and ended through the voice_gif
 * control, and the test waits for asrManager to report the state before it goes on. tearDown stops
 * the socket before the backend.
 */
package com.heytap.ocsp.client.defect.upload;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.ByteBuffer;

import app.util.ActivityNavigator;
import asr.AsrComponentParams;
import stubserver.AsrSocket;
import stubserver.StubServer;

/** The description's voice button, without and then with RECORD_AUDIO; the microphone streams to the recognition socket, whose answer lands in the description, and then the title's. */
@RunWith(RobolectricTestRunner.class)
public class SubmitVoiceTest {
    @After
    public void tearDown() {
        AsrSocket.stop();
        Backend.stop();
    }

    @Test
    public void dictatesTheDescription() throws Exception {
        // start() returns the socket's address, which is set on the screen's recognition client
        // once the activity exists.
        String asr = AsrSocket.start();
        // the microphone hears a 440 Hz tone
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            // Sample counter kept across reads, so the sine wave continues without a jump from one
            // buffer to the next.
            long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean block) {
                // Fills 16-bit mono samples at 16000 per second, two bytes each, low byte first.
                for (int i = 0; i + 1 < size; i += 2, n++) {
                    // Peak amplitude 8000; at n = 1 the sample is 8000·sin(2π·440/16000) ≈
                    // 8000·0.172 ≈ 1375.
                    short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * n / 16000.0));
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                // Reports the whole requested size as read, so the recorder never sees a short or
                // failed read.
                return size;
            }
        });
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        // Built inline with only a package name and version, without the label and metaData that
        // demoApp sets.
        PackageInfo demo = new PackageInfo();
        demo.packageName = "com.example.demo";
        demo.versionName = "1.0";
        demo.applicationInfo = new ApplicationInfo();
        demo.applicationInfo.packageName = demo.packageName;
        shadowOf(app.getPackageManager()).installPackage(demo);
        DBManager.getDaoSession().getBusinessPackageDao().insert(new BusinessPackage(null, demo.packageName, 1L));
        BugReportManager.getInstance().startCollecting(app, null, demo, "1", null, null, 0, 0);
        ActivityNavigator.startSubmitBug(app, BugReportManager.getInstance().getCurrentBugInfo().getId(), false);
        SubmitActivity activity = Robolectric.buildActivity(SubmitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // the recognition service's address (its default is read once per process: another test's may stand there)
        activity.asrManager.getClient().setConfig(AsrComponentParams.ASR_URL, asr);
        // The control under this numeric id appears only once the form is built, so it is awaited
        // before it is looked up and tapped.
        await(() -> activity.findViewById(2131296891) != null);
        View voice = activity.findViewById(2131296891);
        EditText desc = activity.findViewById(R.id.edit_bug_desc);

        Screens.tap(voice); // no grant yet: the app asks for it and opens no voice input
        // The first permission the screen requested must be RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without the grant, no field is bound to dictation.
        assertTrue(activity.voiceEditText == null);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Screens.tap(voice);
        // Tapping voice_gif starts the recording that streams the tone to the socket.
        Screens.tap(activity.findViewById(R.id.voice_gif));
        await(() -> activity.asrManager.isRecording());
        await(() -> desc.getText().toString().contains("voiced")); // a partial result, after a second of audio
        Screens.tap(activity.findViewById(R.id.voice_gif));
        await(() -> !activity.asrManager.isRecording());
        // The final text must have the form "N.N s of audio, N.N s voiced"; the text itself is the
        // failure message.
        assertTrue(desc.getText().toString(), desc.getText().toString().matches("\\d+\\.\\d s of audio, \\d+\\.\\d s voiced"));

        // a second dictation on the same screen, into the title
        EditText title = activity.findViewById(R.id.edit_bug_title);
        // Tapping the control under this numeric id binds the title to the next dictation.
        Screens.tap(activity.findViewById(2131298483));
        await(() -> activity.asrManager.isRecording());
        await(() -> title.getText().toString().contains("voiced"));
        Screens.tap(activity.findViewById(R.id.voice_gif)); // ended, so no late result reaches the next test
        await(() -> !activity.asrManager.isRecording());
    }
}
