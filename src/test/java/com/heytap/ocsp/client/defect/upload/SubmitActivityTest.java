/*
 * Runs the bug-submit screen from start to end against the stub backend. A draft is started
 * through BugReportManager, and the screen is built from the intent that
 * ActivityNavigator.startSubmitBug records. The test fills the form, submits it, and checks the
 * row the stub server stored and the local draft table. demoApp is shared with the other submit
 * tests, and every caller here calls it after Backend.login, because it writes to the DAO session
 * and the shadow package manager. Each test seeds an unfinished joins row for uid 1 and task 1, so
 * a running task exists for the screen to load.
 */
package com.heytap.ocsp.client.defect.upload;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.testing.Backend;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.util.ActivityNavigator;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SubmitActivityTest {

    /**
     * JUnit runs this after every test, whether it passes or fails, so each test logs in against a
     * backend started for it alone.
     */
    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The app under test: the seeded business's package, installed on the device and known to the local business list. */
    public static PackageInfo demoApp(OCSPApplication app) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.demo";
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.name = "Demo App";
        info.applicationInfo.nonLocalizedLabel = "Demo App";
        info.applicationInfo.metaData = new Bundle(); // its build, as the app declares it
        info.applicationInfo.metaData.putString("versionCommit", "4f2a9c1");
        // Installing into the shadow package manager makes the package and its metaData visible to
        // PackageManager lookups made by the code under test.
        shadowOf(app.getPackageManager()).installPackage(info);
        // Links the package name to 1L in the local business list, which is what makes it the
        // seeded business's app.
        DBManager.getDaoSession().getBusinessPackageDao().insert(new BusinessPackage(null, info.packageName, 1L));
        return info;
    }

    /** A draft opened through startSubmitBug, given a title and a description, is raised on the server with its task. */
    @Test
    public void submitsEditedReport() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // Unfinished join of uid 1 to task 1; the raised feedback is later expected to carry
        // taskId 1.
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        // Starts the draft for the demo app; its id is read back through getCurrentBugInfo both to
        // open the screen and, at the end, to check that the draft row is gone.
        BugReportManager.getInstance().startCollecting(app, null, demoApp(app), "1", null, null, 0, 0);
        // Two 4x4 PNGs are written to the files dir and attached to the draft, so the raised
        // feedback must list exactly two images.
        for (String name : new String[] {"shot1.png", "shot2.png"}) {
            File shot = new File(app.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            BugReportManager.getInstance().addImage(app, shot.getPath());
        }
        // Granted before setup() runs the screen's lifecycle.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityNavigator.startSubmitBug(app, BugReportManager.getInstance().getCurrentBugInfo().getId(), false);
        // startSubmitBug only records the intent in the shadow, so the test builds the activity
        // itself from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        SubmitActivity activity = Robolectric.buildActivity(SubmitActivity.class, intent).setup().get();
        // the running task arrives and is chosen: the form is built again for it, then gets its categories
        await(() -> activity.taskName.getText().length() > 0);
        // The supplier returns null until the rebuilt form holds the spinner, and await hands back
        // the view once it appears.
        Spinner categories = await(() -> activity.findViewById(R.id.spinner_level2));
        // Two categories; setSelection(1) picks the second one, which the server stores as
        // feedbackCategoryId 2.
        await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        ((EditText) activity.findViewById(R.id.edit_bug_title)).setText("Crash on the main screen");
        categories.setSelection(1);
        ((EditText) activity.findViewById(R.id.edit_bug_desc)).setText("Open the app, tap Start: it closes.");
        Screens.tap(activity.findViewById(R.id.upload_btn));
        // The screen finishing is the sign that the upload round trip has ended, so the store can
        // be queried without further waiting.
        await(activity::isFinishing);
        // The title text is matched against the stored "des" field, so "Crash on the main screen"
        // must come back as exactly one row.
        List<JsonObject> feedbacks = StubServer.store().where("feedbacks", "des", "Crash on the main screen");
        assertEquals(1, feedbacks.size());
        JsonObject raised = feedbacks.get(0);
        assertEquals(1, raised.get("taskId").getAsLong());
        assertEquals(2, raised.get("feedbackCategoryId").getAsLong());
        assertEquals(2, raised.getAsJsonArray("attachmentImgList").size());
        String url = raised.getAsJsonArray("attachmentImgList").get(1).getAsJsonObject().get("url").getAsString();
        // Fetching the second image's url and getting a success status shows the file actually
        // reached the stub storage, not just a name in the list.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().isSuccessful());
        // A successful submit removes the local draft, so loading it by its id yields null.
        assertNull(DBManager.getDaoSession().getBugInfoDao().load(BugReportManager.getInstance().getCurrentBugInfo().getId()));
    }

    /** A new report offers the contact saved with the last one; its description starts empty. */
    @Test
    public void newReportOffersTheSavedContact() throws Exception {
        // The same set-up as the first test, but with a saved token and no images.
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        app.saveEncryptedToken("13800000000"); // what submitting a report with that contact keeps
        StubServer.store().add("joins", JsonParser.parseString("{\"uid\":1,\"taskId\":1,\"finished\":false}").getAsJsonObject());
        BugReportManager.getInstance().startCollecting(app, null, demoApp(app), "1", null, null, 0, 0);
        ActivityNavigator.startSubmitBug(app, BugReportManager.getInstance().getCurrentBugInfo().getId(), false);
        SubmitActivity activity = Robolectric.buildActivity(SubmitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The contact field is awaited because the form is built only after the task arrives.
        EditText contact = await(() -> activity.findViewById(R.id.edit_contact));
        assertEquals("13800000000", contact.getText().toString());
        // Only the contact is carried over; the description field starts as an empty string.
        assertEquals("", ((EditText) activity.findViewById(R.id.edit_bug_desc)).getText().toString());
    }
}
