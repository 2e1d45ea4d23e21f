/*
 * Goes from the mine tab through settings' personal-data row to the list of collected personal
 * information, and from its one row to the detail page. Two collectLog rows with the same
 * collectId make one listed kind that has been collected twice. The detail page is built from the
 * intent the row started and checked for its count and texts.
 */
package com.heytap.ocsp.client.user.setting;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Settings' personal-data row lists the collected personal information, which opens the detail of one kind. */
@RunWith(RobolectricTestRunner.class)
public class CollectionListActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void settingsPersonalDataRowListsTheCollectedItemsAndOpensOne() throws Exception {
        OCSPApplication app = Backend.login();
        // Both log rows carry collectId 1, so the list groups them into a single row and the
        // detail counts 2.
        for (int i = 0; i < 2; i++) {
            JsonObject log = new JsonObject();
            log.addProperty("collectId", 1);
            StubServer.store().add("collectLog", log);
        }
        tap(MineTab.open().getView().findViewById(R.id.setting_layout));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, MineTab.next(SettingActivity.class)).setup().get();
        tap(setting.findViewById(R.id.person_data_share_layout));
        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class, MineTab.next(CollectionListActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waits on the laid-out children rather than the adapter, so that getChildAt(0) exists
        // when it is tapped.
        await(() -> rv.getChildCount() == 1);
        tap(rv.getChildAt(0));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The row passes the collectId as the int extra "id"; the default 0 would show that the
        // extra was missing.
        assertEquals(1, intent.getIntExtra("id", 0));

        CollectionInfoActivity info = Robolectric.buildActivity(CollectionInfoActivity.class, intent).setup().get();
        TextView situation = info.findViewById(2131297276);
        // The detail is filled after a response, so the texts are read only once the text at this
        // numeric id is non-empty.
        await(() -> situation.getText().length() > 0);
        assertEquals("已收集2次", situation.getText().toString());
        // These texts are what the backend returns for collect id 1, and the last one is that name
        // joined to a fixed suffix.
        assertEquals("Matching tasks to devices", ((TextView) info.findViewById(2131297280)).getText().toString());
        assertEquals("Device model 收集情况", ((TextView) info.findViewById(2131296726)).getText().toString());
    }
}
