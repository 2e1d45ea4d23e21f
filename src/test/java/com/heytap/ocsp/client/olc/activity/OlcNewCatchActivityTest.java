/*
 * Runs the manual capture path. A hand module fetched from the stub server is launched through
 * OlcCatchLauncher, the resulting OlcNewCatchActivity is started and ended with its buttons, and
 * the AutoCatchActivity it hands over to submits the feedback. A second test launches the module
 * without a scene and checks that the start is refused with a dialog. Each step idles the main
 * looper so that posted UI work and recorded intents are in place before the asserts.
 */
package com.heytap.ocsp.client.olc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ModuleScenesInfoBean;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;
import com.heytap.ocsp.client.olc.OlcCatchLauncher;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiFactory;
import stubserver.StubServer;

/** A manual capture of a chosen module and scene is started and ended on the log service; the draft is submitted, the
 *  service packs and uploads the log, and the raised feedback reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class OlcNewCatchActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void manualCaptureStartsEndsAndGoesOnToSubmit() throws Exception {
        OCSPApplication app = Backend.login();
        OlcModuleResp.ModelsBean module = ApiFactory.createFeedbackApi().getOlcModel("160000011", false).execute()
                .body().getData().getHandModels().get(0);
        Activity moduleView = Robolectric.buildActivity(Activity.class).setup().get();
        // The scene bean supplies scene id 11 and log type system, and both must come back in the
        // draft that ending the capture hands on.
        OlcCatchLauncher.startAutoManualCatchSearch(false, moduleView, module,
                new ModuleScenesInfoBean(false, 1, module.getIcon(), module.getTypeName(), module.getType(), 11, "Boot", "system"), null);
        // The launcher records the capture screen's intent on the application instead of starting
        // it.
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();

        OlcNewCatchActivity activity = Robolectric.buildActivity(OlcNewCatchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startBtn).getVisibility());

        Screens.tap(activity.findViewById(R.id.startBtn));
        ShadowLooper.idleMainLooper();
        // Tapping start must bring up the end-capture controls.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.endCatchLayout).getVisibility());

        Screens.tap(activity.findViewById(R.id.endCatch));
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        // Ending the capture opens the submit form and finishes the capture screen.
        assertEquals(AutoCatchActivity.class.getName(), next.getComponent().getClassName());
        OlcDraft draft = (OlcDraft) next.getSerializableExtra("olcDraft");
        assertEquals("system", draft.getLogType());
        // 11 traces back to the scene bean passed to the launcher above.
        assertEquals(11, draft.getScenesId());
        assertTrue(activity.isFinishing());

        // the submission: the main screen (which raises what the service has uploaded) is open behind the form
        OCSPApplication.unsetValue = 1;
        // Built only so the main screen is running behind the form; its controller is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        AutoCatchActivity form = Robolectric.buildActivity(AutoCatchActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.content)).setText("The phone restarts while booting, twice a day.");
        Screens.tap(form.findViewById(R.id.olc_submit));
        // on mobile data the app asks how to upload: now, over mobile data
        Screens.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.neutral) != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.neutral));
        // Waits until the server holds an olc feedback, which it gets once the packed log is
        // uploaded and raised.
        JsonObject raised = Screens.await(() -> StubServer.store().find("feedbacks", "kind", "olc"));
        assertEquals("The phone restarts while booting, twice a day.", raised.get("des").getAsString());
        // Exactly one attachment: the log packed for this capture.
        assertEquals(1, raised.getAsJsonArray("olcLogAttachmentList").size());
    }

    @Test
    public void aSortedModuleWithoutASceneDoesNotStart() throws Exception {
        OCSPApplication app = Backend.login();
        OlcModuleResp.ModelsBean module = ApiFactory.createFeedbackApi().getOlcModel("160000011", false).execute()
                .body().getData().getHandModels().get(0);
        Activity moduleView = Robolectric.buildActivity(Activity.class).setup().get();
        // the module itself, not one of its scenes (as the module view's item opens it)
        OlcCatchLauncher.startAutoManualCatch(false, moduleView, module, null);
        // No scene was chosen, so the capture screen is built straight from the recorded intent.
        OlcNewCatchActivity activity = Robolectric.buildActivity(OlcNewCatchActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        Screens.tap(activity.findViewById(R.id.startBtn));
        ShadowLooper.idleMainLooper();
        // The refused start shows a dialog with the string_0914 text and leaves the screen as it
        // was: start is still visible and the end controls are gone.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.string_0914)) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startBtn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.endCatchLayout).getVisibility());
    }
}
