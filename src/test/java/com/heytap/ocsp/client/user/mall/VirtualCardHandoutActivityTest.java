/*
 * Follows a mall gift card from the exchange to its handout screen. The exchange call makes the
 * stub server store the issued card on the exchange row and add a message whose paramJson carries
 * the handout id. The test starts the handout through ActivityNavigator from a bare host activity
 * and waits for the card's name. It then taps the eye and compares the shown card number and
 * password with the stored values after CardDataUtils.decrypt.
 */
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
import crypto.CardDataUtils;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VirtualCardHandoutActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** A gift card exchanged in the mall is handed out: the handout its message opens shows the card and reveals its code on the eye. */
    @Test
    public void showsTheCardReward() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // the seeded user holds the seed's 1000 points
        // the mall's gift card (type 3, a virtual card) exchanged as MallExchangeSubmitActivity asks for it
        MallActivityTest.exchange(200, 3, 1);
        // Takes the first card the server stored on the user's exchange row; its cardId and
        // password are kept encrypted and are decrypted only for the final comparison.
        JsonObject handed = StubServer.store().find("exchanges", "uid", 1).getAsJsonArray("virtualCardInfo").get(0).getAsJsonObject();
        // the card reaches the user as a message that opens the handout (push 34, its id)
        String param = StubServer.store().find("messages", "uid", 1).get("paramJson").getAsString();
        // The id the handout needs is read from the message's paramJson, which is itself a JSON
        // string and has to be parsed a second time.
        String id = com.google.gson.JsonParser.parseString(param).getAsJsonObject().get("id").getAsString();
        // A plain Activity serves as the host, so the intent under test is exactly the one
        // ActivityNavigator builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startVirtualCardHandout(host, id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VirtualCardHandoutActivity activity = Robolectric.buildActivity(VirtualCardHandoutActivity.class, intent).setup().get();
        TextView tips = activity.findViewById(R.id.tips_text);
        // The card details load after setup; the tips text changing to the card's name shows that
        // the response has been bound.
        com.heytap.ocsp.client.testing.Screens.await(() -> "Gift card".contentEquals(tips.getText()));
        // The eye reveals the number and password; the assertions expect the plain text, so the
        // screen must show decrypted values.
        Screens.tap(activity.findViewById(R.id.eye));
        assertEquals(CardDataUtils.decrypt(handed.get("cardId").getAsString()), ((TextView) activity.findViewById(R.id.card_number)).getText().toString());
        assertEquals(CardDataUtils.decrypt(handed.get("password").getAsString()), ((TextView) activity.findViewById(R.id.password_number)).getText().toString());
    }
}
