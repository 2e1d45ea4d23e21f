/*
 * Sends the app's start deep link through PushActivity and checks the resulting version process
 * screen. A saved show_org flag and a second seeded build give the list two entries. The test
 * checks the first row's version and then taps that row's QR entry. Reading the drawn QR image
 * back must give the build's download URL.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.oppopush.PushActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.testing.Qr;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtil;
import stubserver.StubServer;
import com.heytap.ocsp.client.testing.Screens;

/** zhongbao://start (show_org=1) opens the business's version process list from the server; a row's QR entry shows a QR code per build. */
@RunWith(RobolectricTestRunner.class)
public class AppProcessActivityTest {
    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void listsVersionsAndShowsTheirQrCodes() throws Exception {
        Backend.login();
        // show_org is saved as LoginActivity keeps it, because the deep link leads to the process
        // screen only when the flag is set.
        SpUtil.putValues(RuntimeEnvironment.getApplication(), new SpUtil.KeyValue("show_org", 1)); // as LoginActivity keeps it
        // A second artifact for business 1, version 1.1, alongside the seed's build, which makes
        // two entries in the adapter.
        StubServer.store().add("artifacts", JsonParser.parseString("{\"apkId\":2,\"businessId\":1,\"apkName\":\"Demo App\",\"packageName\":\"com.example.demo\","
                + "\"apkVersionName\":\"1.1\",\"apkVersionCode\":2,\"fileName\":\"demo-1.1.apk\",\"ocsDownloadUrl\":\"http://127.0.0.1/files/demo-1.1.apk\","
                + "\"apkUrl\":\"http://127.0.0.1/files/demo-1.1.apk\",\"artifactStatus\":\"rls\",\"buildTime\":\"2024-02-01 00:00:00\"}").getAsJsonObject());
        // Main is started first so that PushActivity has the running app to route into.
        MineTab.startMain();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zhongbao://start?bizId=1")).setClass(RuntimeEnvironment.getApplication(), PushActivity.class);
        Robolectric.buildActivity(PushActivity.class, link).setup();
        // MineTab.next supplies the AppProcessActivity intent that PushActivity queued.
        AppProcessActivity process = Robolectric.buildActivity(AppProcessActivity.class, MineTab.next(AppProcessActivity.class)).setup().get();
        await(() -> process.adapter.getItemCount() == 2);
        // The business id comes from the link's bizId query parameter.
        assertEquals(1, process.businessId);

        // Idling the main looper lays out the rows so that a holder exists at position 0.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppProcessAdapter.ContentViewHolder row = (AppProcessAdapter.ContentViewHolder) process.recyclerView.findViewHolderForAdapterPosition(0);
        // The store is searched with apkId as the string "2", and the row found is the build
        // seeded above.
        JsonObject build = StubServer.store().find("artifacts", "apkId", "2");
        assertEquals(build.get("apkVersionName").getAsString(), process.adapter.getItems().get(0).getApkList().get(0).getApkVersion());
        Screens.tap(row.qrCodeList);
        await(() -> process.qrCodeLayout.getVisibility() == View.VISIBLE && process.qrcodeAdapter.getItemCount() == 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ImageView qr = process.qrcodeRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qr_code);
        // Qr.decode reads the drawn bitmap back, which proves the QR code encodes the build's
        // download URL.
        assertEquals(build.get("ocsDownloadUrl").getAsString(), Qr.decode(qr));
    }
}
