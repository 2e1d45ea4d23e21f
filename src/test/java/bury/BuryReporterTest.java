/*
 * Logs in, opens the main screen and switches to the Mine tab, then waits until the stub server
 * holds two tracking uploads and checks the click id of the second.
 */
package bury;

import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Each main tab the user opens is tracked, and stubs/server holds the uploaded events. */
@RunWith(RobolectricTestRunner.class)
public class BuryReporterTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void tabSwitchesAreUploaded() throws Exception {
        Backend.login();
        BottomNavigationView bar = MineTab.startMain().findViewById(R.id.main_bottom_navigation);
        bar.setSelectedItemId(MainTabEnum.MAIN_TAB_MINE.menuIid);
        // The await below polls this same list, so it must see uploads that arrive after this
        // line.
        List<JsonObject> events = StubServer.store().rows("burying");
        await(() -> events.size() >= 2);
        // Exactly two: one for the first tab the main screen shows and one for the switch; a
        // repeated upload would make three.
        assertEquals(2, events.size());
        assertEquals("10", events.get(1).get("clickId").getAsString());
    }
}
