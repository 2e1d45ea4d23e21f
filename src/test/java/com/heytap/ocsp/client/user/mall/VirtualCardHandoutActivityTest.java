package com.heytap.ocsp.client.user.mall;

import com.heytap.ocsp.client.testing.Screens;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.points.activity.AccountActivityTest;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ActivityNavigator;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VirtualCardHandoutActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** F6: the card handout shows the user's card reward and reveals its code on the eye. */
    @Test
    public void showsTheCardReward() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        JsonObject card = new JsonObject();
        card.addProperty("uid", 1);
        card.addProperty("cardNumber", "PW778899");
        card.addProperty("cardKey", "GC12345678");
        card.addProperty("auditTime", "2026-12-01 10:00:00");
        card.addProperty("appShowWord", "Gift card");
        String id = StubServer.store().add("cardRewards", card).get("id").getAsString();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startVirtualCardHandout(host, id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VirtualCardHandoutActivity activity = Robolectric.buildActivity(VirtualCardHandoutActivity.class, intent).setup().get();
        TextView tips = activity.findViewById(R.id.tips_text);
        com.heytap.ocsp.client.testing.Screens.await(() -> "Gift card".contentEquals(tips.getText()));
        Screens.tap(activity.findViewById(R.id.eye));
        assertEquals("GC12345678", ((TextView) activity.findViewById(R.id.card_number)).getText().toString());
        assertEquals("PW778899", ((TextView) activity.findViewById(R.id.password_number)).getText().toString());
    }
}
