/*
 * Opens OlcModuleViewActivity after login, waits for the manual list to fill from the stub server,
 * and taps its first row. The started intent must be a new OlcNewCatchActivity capture, and its
 * serialized draft must carry the first module's label and log type.
 */
package com.heytap.ocsp.client.olc.activity;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The module screen MainActivity opens lists the server's fault modules; choosing one starts a manual capture. */
@RunWith(RobolectricTestRunner.class)
public class OlcModuleViewActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void choosingAModuleStartsAManualCapture() throws Exception {
        OCSPApplication app = Backend.login();
        OlcModuleViewActivity activity = Robolectric.buildActivity(OlcModuleViewActivity.class,
                new Intent(app, OlcModuleViewActivity.class)).setup().get();
        RecyclerView manual = activity.findViewById(R.id.manual_rv);
        // The adapter is attached and the children are laid out after setup; both must be present
        // before a row can be tapped.
        await(() -> manual.getAdapter() != null && manual.getChildCount() > 0);
        // always-on capture is off here: the seeded auto module is listed first, beside the hand module
        assertEquals(2, manual.getAdapter().getItemCount());

        Screens.tap(manual.getChildAt(0));
        // Lets the work the tap posted run, so the start is recorded before it is read.
        ShadowLooper.idleMainLooper();

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(OlcNewCatchActivity.class.getName(), started.getComponent().getClassName());
        // The extra defaults to false when it is absent, so reading true shows the intent set it.
        assertTrue(started.getBooleanExtra("newCatch", false));
        OlcDraft draft = (OlcDraft) started.getSerializableExtra("olcDraft");
        assertEquals("App problem", draft.getLabel());
        assertEquals("app", draft.getLogType());
    }
}
