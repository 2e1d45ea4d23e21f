/*
 * Checks that a raised report carries the device's model, OS release, screen size, another numeric
 * field and network type. The active network is faked as connected Wi-Fi. The report goes through
 * the same draft, launch and submit steps as SubmitActivityTest, reusing its demoApp. The "kkua"
 * field of the stored feedback is decoded with CardDataUtils into a ";"-separated list of
 * "key:value" fields, and each key is checked.
 */
package com.heytap.ocsp.client.defect.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ActivityNavigator;
import crypto.CardDataUtils;
import stubserver.StubServer;

/** A raised report carries the device's basic info and its network, as BasicInfoProvider collects them. */
@RunWith(RobolectricTestRunner.class)
public class SubmitDeviceInfoTest {

    /**
     * Stops the stub backend after every test, pass or fail.
     */
    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void reportCarriesDeviceAndNetwork() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is reported as active, so the report's "nt" field must read
        // "WIFI".
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        BugReportManager.getInstance().startCollecting(app, null, SubmitActivityTest.demoApp(app), null, null, null, 0, 1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityNavigator.startSubmitBug(app, BugReportManager.getInstance().getCurrentBugInfo().getId(), false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SubmitActivity activity = Robolectric.buildActivity(SubmitActivity.class, intent).setup().get();
        // The expected task name is read from the stub store's tasks row 1, so the check follows
        // whatever name the store seeds.
        String task = StubServer.store().get("tasks", 1L).get("name").getAsString();
        // the running task arrives and brings its form; then its feedback categories
        Screens.await(() -> task.equals(((TextView) activity.findViewById(R.id.task_name)).getText().toString()));
        // The supplier yields null until the spinner exists with both categories, which keeps
        // await waiting instead of returning a half-built spinner.
        Spinner categories = Screens.await(() -> {
            Spinner spinner = activity.findViewById(R.id.spinner_level2);
            return spinner != null && spinner.getAdapter() != null && spinner.getAdapter().getCount() == 2 ? spinner : null;
        });
        ((EditText) activity.findViewById(R.id.edit_bug_title)).setText("Slow task list");
        categories.setSelection(1);
        ((EditText) activity.findViewById(R.id.edit_bug_desc)).setText("The list takes long to load.");
        Screens.tap(activity.findViewById(R.id.upload_btn));
        // The upload completes after the tap returns, so the query is retried, returning null
        // while no row matches.
        List<JsonObject> raised = Screens.await(() -> {
            List<JsonObject> l = StubServer.store().where("feedbacks", "des", "Slow task list");
            return l.isEmpty() ? null : l;
        });

        Map<String, String> info = new HashMap<>();
        // Each field is split at its first colon only, so a value holding a colon stays whole;
        // "rl:1080x1920" gives key "rl" and value "1080x1920".
        for (String field : CardDataUtils.decode(raised.get(0).get("kkua").getAsString()).split(";")) {
            info.put(field.substring(0, field.indexOf(':')), field.substring(field.indexOf(':') + 1));
        }
        assertEquals(Build.MODEL, info.get("mt"));
        assertEquals(Build.VERSION.RELEASE, info.get("adv"));
        assertEquals("WIFI", info.get("nt"));
        // Only the shape of these values is checked: "rl" must look like widthxheight and "spd"
        // must be digits.
        assertTrue(info.get("rl").matches("\\d+x\\d+"));
        assertTrue(info.get("spd").matches("\\d+"));
    }
}
