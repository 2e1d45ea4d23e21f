package com.heytap.ocsp.client.defect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Screens;
import com.heytap.speechassist.SpeechAssistantService;
import com.bratalia.speechassistwidget.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The listening screen binds the system speech assistant, starts a recognition, and shows how it ends with what was heard. */
@RunWith(RobolectricTestRunner.class)
public class VoiceListenActivityTest {
    private Application app;
    private SpeechAssistantService service;

    @Before
    public void installAssistant() {
        // the device has the speech assistant app, its engine service answering the action SpeechManagement binds
        app = RuntimeEnvironment.getApplication();
        PackageInfo assistant = new PackageInfo();
        assistant.packageName = SpeechAssistantService.PACKAGE;
        assistant.setLongVersionCode(SpeechAssistantService.VERSION_CODE);
        assistant.applicationInfo = new ApplicationInfo();
        assistant.applicationInfo.packageName = SpeechAssistantService.PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(assistant);
        ComponentName engine = new ComponentName(SpeechAssistantService.PACKAGE, SpeechAssistantService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(app.getPackageManager()).addIntentFilterForService(engine, new IntentFilter(SpeechAssistantService.ACTION));
        service = Robolectric.setupService(SpeechAssistantService.class);
        Intent bind = new Intent(SpeechAssistantService.ACTION).setComponent(engine);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, engine, service.onBind(bind));
        OCSPApplication.unsetValue = 1;
    }

    @Test
    public void listensThroughTheSpeechAssistant() throws Exception {
        ActivityController<VoiceListenActivity> screen = Robolectric.buildActivity(VoiceListenActivity.class).setup();
        TextView status = screen.get().findViewById(R.id.voice_status_tv);
        Screens.await(() -> "开始录音".equals(status.getText().toString()));

        assertTrue(service.hear("屏幕亮度无法调节"));
        assertEquals("停止录音", status.getText().toString());
        assertTrue(ShadowLog.getLogsForTag("SpeechWidget").stream()
                .anyMatch(l -> l.msg.equals("onLongAsrResult:屏幕亮度无法调节isFinal:true")));
    }

    @Test
    public void anAssistantBroughtBackListensAgain() throws Exception {
        SpeechAssistantService restarted = Robolectric.setupService(SpeechAssistantService.class);
        ActivityController<VoiceListenActivity> screen = Robolectric.buildActivity(VoiceListenActivity.class).setup();
        TextView status = screen.get().findViewById(R.id.voice_status_tv);
        Screens.await(() -> "开始录音".equals(status.getText().toString()));
        assertTrue(service.hear("屏幕亮度无法调节"));

        // the assistant's process dies and the system starts it again: the binding stays and connects once more
        ComponentName engine = new ComponentName(SpeechAssistantService.PACKAGE, SpeechAssistantService.class.getName());
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().stream()
                .filter(c -> c.getClass().getName().startsWith("com.bratalia.speechassistwidget.")).findFirst().get();
        connection.onServiceDisconnected(engine);
        connection.onServiceConnected(engine, restarted.onBind(new Intent(SpeechAssistantService.ACTION)));

        Screens.tap(screen.get().findViewById(R.id.circle_view));
        Screens.await(() -> "开始录音".equals(status.getText().toString()));
        assertTrue(restarted.hear("蓝牙无法连接"));
    }

    @Test
    public void backSlidesTheScreenAwayAndLeavingReleasesTheAssistant() throws Exception {
        ActivityController<VoiceListenActivity> screen = Robolectric.buildActivity(VoiceListenActivity.class).setup();
        TextView status = screen.get().findViewById(R.id.voice_status_tv);
        Screens.await(() -> "开始录音".equals(status.getText().toString()));

        // the panel's slide-in (300 ms after the start, for 300 ms) has run: back is taken only outside an animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.get().onBackPressed();
        assertFalse(screen.get().isFinishing());
        Screens.await(() -> screen.get().isFinishing());
        screen.pause().stop();
        Screens.await(() -> shadowOf(app).getUnboundServiceConnections().size() == 1);
    }

    @Test
    public void aStartCueAskedBeforeTheSoundThreadStartsLeavesLaterCuesPlaying() throws Exception {
        SoundPlayer.getInstance(app).destroy(); // a fresh player, not one an earlier screen left behind
        SoundPlayer player = SoundPlayer.getInstance(app);
        player.getVolumeManager();
        // asked before init(): there is no sound thread yet, so nothing plays
        player.playStartSpeechSound(null);
        player.init();
        AtomicBoolean played = new AtomicBoolean();
        player.playStartSpeechSound(() -> played.set(true));
        try {
            Screens.await(played::get);
            assertFalse(player.isStartSpeechSoundPlaying());
        } finally {
            player.destroy();
        }
    }
}
