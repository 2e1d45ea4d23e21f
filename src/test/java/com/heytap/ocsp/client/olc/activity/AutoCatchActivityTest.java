package com.heytap.ocsp.client.olc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.defect.upload.SubmitActivityTest;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;
import com.heytap.ocsp.client.olc.OlcCatchLauncher;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.PickedDocument;
import com.heytap.ocsp.client.testing.Screens;
import com.oplus.olc.coreservice.IAddProcessTaskCallback;
import com.oplus.olc.coreservice.ILogCoreService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import app.api.ApiFactory;
import stubserver.StubServer;

/** An automatic capture names the app that went wrong (from the launcher's apps, its account filled in from the
 *  server) and a scene whose log another device links by QR code; it packs the running log and is raised on the server. */
@RunWith(RobolectricTestRunner.class)
public class AutoCatchActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Clicks the row that shows text, as a finger on it would. */
    private static void clickText(View root, String text) {
        View v = Screens.findText(root, text);
        Screens.tapRow(v);
    }

    @Test
    public void autoCaptureOfAnAppIsRaised() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        StubServer.store().add("appConfigs", json("{\"packageName\":\"com.example.demo\",\"name\":\"Account\",\"inputType\":1,\"required\":true,\"display\":true}"));
        StubServer.store().add("feedbacks", json("{\"uid\":1,\"kind\":\"olc\",\"packageName\":\"com.example.demo\","
                + "\"applicationInfo\":\"[{\\\"name\\\":\\\"Account\\\",\\\"inputType\\\":1,\\\"info\\\":\\\"tester01\\\"}]\"}"));
        SubmitActivityTest.demoApp(app);
        ComponentName demo = new ComponentName("com.example.demo", "com.example.demo.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(demo);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(demo, launcher);

        OlcModuleResp.ModelsBean module = ApiFactory.createFeedbackApi().getOlcModel("160000011", false).execute()
                .body().getData().getAutoModels().get(0);
        Activity moduleView = Robolectric.buildActivity(Activity.class).setup().get();
        OlcCatchLauncher.startAutoManualCatch(true, moduleView, module, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class).setup();
        AutoCatchActivity form = Robolectric.buildActivity(AutoCatchActivity.class, intent).setup().get();

        // the scene, which asks for the id of the log another device linked by QR code
        Screens.tap(form.findViewById(R.id.scenes_layout));
        Screens.await(() -> Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Camera"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Camera");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Screens.tap(form.findViewById(R.id.scan_qrCode_img));
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(QrCodeRecognitionActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(scan.intent, 105, new Intent().putExtra("qrCodeContent",
                "{\"packageName\":\"" + app.getPackageName() + "\",\"content\":\"LOG-42\"}"));

        Screens.tap(form.findViewById(R.id.three_part_yes));
        Screens.await(() -> form.appPanelDialog != null);
        Screens.tap(form.findViewById(R.id.app_layout));
        Screens.await(() -> Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Demo App"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Demo App");
        // the account the user gave for this app last time comes back from the server
        Screens.await(() -> Screens.findText(form.findViewById(R.id.app_info_rv), "tester01"));
        ((EditText) form.findViewById(R.id.content)).setText("The app closes when the camera opens.");
        Screens.tap(form.findViewById(R.id.olc_submit));
        Screens.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.neutral) != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.neutral));

        JsonObject raised = Screens.await(() -> StubServer.store().find("feedbacks", "des", "The app closes when the camera opens."));
        assertEquals("com.example.demo", raised.get("packageName").getAsString());
        assertEquals("tester01", JsonParser.parseString(raised.get("applicationInfo").getAsString()).getAsJsonArray()
                .get(0).getAsJsonObject().get("info").getAsString());
        assertEquals(1, raised.getAsJsonArray("olcLogAttachmentList").size());
        assertEquals(21, raised.get("scenesId").getAsInt());
        assertEquals("LOG-42", raised.get("connectLogId").getAsString());
    }

    /** A suggestion with a file whose upload the log service refuses tells the user so, and shows no "submitted" tips. */
    @Test
    public void aRefusedUploadIsNotShownAsSubmitted() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity moduleView = Robolectric.buildActivity(Activity.class).setup().get();
        OlcCatchLauncher.startSuggestionCatch(moduleView, "");
        AutoCatchActivity form = Robolectric.buildActivity(AutoCatchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // the log service, bound by now, takes no new task
        ILogCoreService service = app.logCoreService;
        app.logCoreService = (ILogCoreService) Proxy.newProxyInstance(ILogCoreService.class.getClassLoader(),
                new Class<?>[] {ILogCoreService.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("addTask")) {
                        return method.invoke(service, args);
                    }
                    ((IAddProcessTaskCallback) args[1]).onResult(2, "", "no room for a new task");
                    return null;
                });
        ((EditText) form.findViewById(R.id.content)).setText("The clock widget should show seconds.");
        File notes = new File(app.getFilesDir(), "notes.txt");
        Files.writeString(notes.toPath(), "seconds would help");
        Screens.tap(form.findViewById(R.id.file));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(PickedDocument.serve(notes, "text/plain")));
        Screens.await(() -> form.selectFiles.size() == 1);

        Screens.tap(form.findViewById(R.id.olc_submit));
        Screens.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.neutral) != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.neutral));
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("addTask failed"));
        assertNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.olc_upload_tips)));
    }
}
