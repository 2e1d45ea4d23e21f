/*
 * Covers the statistics upload path. Events reported through NearMeEventReporter lead the app to
 * start UploadService with commands, but Robolectric does not run started services, so
 * deliverCommands pops each started intent and runs the service with it. The test sends the
 * host-name command first, reports two events, and waits until UploadManager counts two. It then
 * delivers the resulting commands and waits for two rows in the stub server's statistics table.
 */
package com.heytap.statistics.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.heytap.common.LogLevel;
import com.heytap.nearx.taphttp.statitics.NearMeEventReporter;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import query.Logger;
import stubserver.StubServer;

/** Two events tracked through the statistics SDK are recorded, and its upload service sends them to the upload host. */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Runs the statistics upload service with each command the app has sent it, as the system would. */
    private static void deliverCommands(OCSPApplication app) {
        // The loop drains every intent the application has started; intents with any other action
        // are dropped, not run.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if ("com.heytap.statistics.v2.upload.action".equals(intent.getAction())) {
                // Each matching command gets a new service instance, with create followed by
                // startCommand using flags 0 and start id 1.
                Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    @Test
    public void trackedEventsAreUploaded() throws Exception {
        OCSPApplication app = Backend.start();
        // This command points uploads at the base URL from Constants and is delivered before any
        // event is reported.
        app.startService(new Intent("com.heytap.statistics.v2.upload.action").setPackage(app.getPackageName())
                .putExtra("taskType", "taskTypeUpdateHostName").putExtra("hostName", Constants.getBaseUrl()));
        deliverCommands(app);
        Logger logger = new Logger(LogLevel.LEVEL_VERBOSE, "test");
        NearMeEventReporter.INSTANCE.report(app, logger, Collections.singletonMap("tab", "community"), "tab_open");
        NearMeEventReporter.INSTANCE.report(app, logger, Collections.singletonMap("tab", "mine"), "tab_open");
        // The second delivery happens only after both events are counted, and it runs whatever
        // commands they caused.
        Screens.await(() -> UploadManager.getCount() == 2);
        deliverCommands(app);

        List<JsonObject> uploaded = Screens.await(() -> StubServer.store().rows("statistics").size() == 2 ? StubServer.store().rows("statistics") : null);
        // Rows are read in report order: index 1 holds the mine event, and index 0 must carry
        // dataType 9.
        assertEquals("mine", uploaded.get(1).getAsJsonObject("record").get("tab").getAsString());
        assertEquals(9, uploaded.get(0).get("dataType").getAsInt());
    }
}
