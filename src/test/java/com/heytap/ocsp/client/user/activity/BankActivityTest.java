/*
 * Covers bank cards end to end against the stub server. bindCard opens the bind form through the
 * navigator. fillForm types the details, asks for a code on PHONE, agrees and confirms until the
 * server holds a card. openFromMineTab waits for the mine tab to learn the card state before it
 * opens the bank screen. The static GlobalVariable.bindCard is shared across tests, so a test
 * resets it wherever the read state matters.
 */
package com.heytap.ocsp.client.user.activity;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.CardBean;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.util.ActivityNavigator;
import stubserver.StubServer;

/** Binding a bank card (from the points account's "bind" entry, or the mine tab's bank row), then unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {
    /**
     * The phone typed into the bind form and the number the bind code goes to; the unbind code
     * goes to Backend.USER instead.
     */
    static final String PHONE = "13600002222";

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Opens the bind form as AccountFragment does, fills it, confirms, and returns the screen showing the bound card. */
    static BankActivity bindCard(OCSPApplication app) throws Exception {
        // The same value Launch sets when it starts a screen directly.
        OCSPApplication.unsetValue = 1;
        ActivityNavigator.startBank(app, BindCardEnum.BINDING.value);
        return fillForm(Robolectric.buildActivity(BankActivity.class, shadowOf(app).getNextStartedActivity()).setup().get());
    }

    /** Fills the shown bind form, asks for the code, confirms, and waits for the bound card. */
    static BankActivity fillForm(BankActivity a) throws Exception {
        ((EditText) a.findViewById(R.id.nameEdit)).setText("Zhang San");
        ((EditText) a.findViewById(R.id.idCardNumberEdit)).setText("11010119900101123X");
        ((EditText) a.findViewById(R.id.bankCardNumberEdit)).setText("6222 0212 3456 7890");
        ((EditText) a.findViewById(R.id.phoneEdit)).setText(PHONE);
        tap(a.findViewById(R.id.captcha));
        // Waits until the stub server has a code for PHONE, then types that code.
        await(() -> StubServer.store().codeSentTo(PHONE) != null);
        ((EditText) a.findViewById(R.id.codeEdit)).setText(StubServer.store().codeSentTo(PHONE));
        tap(a.findViewById(R.id.agreementCheckBox));
        tap(a.findViewById(R.id.sureBind));
        // The view with this id in the newest dialog is tapped to go on.
        tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        // Waits for both the screen's unbind view and a stored card row.
        await(() -> a.findViewById(R.id.unBindCard) != null && !StubServer.store().rows("cards").isEmpty());
        return a;
    }

    /**
     * Starts MainActivity on the mine tab, which reads the accounts (and with them the card state) as it shows, then
     * opens the bank screen as the tab's bank row does.
     */
    static BankActivity openFromMineTab() throws Exception {
        MineTab.open();
        // UN_KNOW means the state has not been read yet; waiting until it changes makes the bank
        // screen open on the state the accounts gave.
        await(() -> GlobalVariable.bindCard != BindCardEnum.UN_KNOW);
        ActivityNavigator.startBank(MineTab.main.get(), BindCardEnum.BIND_NEGATIVE.value);
        return Robolectric.buildActivity(BankActivity.class, MineTab.next(BankActivity.class)).setup().get();
    }

    @Test
    public void bindThenUnbindCard() throws Exception {
        OCSPApplication app = Backend.login();
        BankActivity a = bindCard(app);
        // the card reached the server (kept masked there)
        assertTrue(StubServer.store().rows("cards").get(0).get("bankCardNo").getAsString().endsWith("7890"));
        // no ID photo yet: the ID check opens on top
        assertEquals(IDCardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the screen re-reads the card (its id) from the server
        await(() -> ReflectionHelpers.<CardBean>getField(a, "cardBean").getId() != 0);
        tap(a.findViewById(R.id.unBindCard));
        Dialog unbind = ShadowDialog.getLatestDialog();
        // Asks for the unbind code from the dialog; it is sent to the signed-in user's number, not
        // PHONE.
        tap(unbind.findViewById(2131296634));
        await(() -> StubServer.store().codeSentTo(Backend.USER) != null);
        ((EditText) unbind.findViewById(2131296635)).setText(StubServer.store().codeSentTo(Backend.USER));
        tap(unbind.findViewById(2131298340));
        // Unbinding is done once the screen has swapped its card view for goBinding.
        await(() -> a.findViewById(R.id.goBinding) != null);

        assertTrue(StubServer.store().rows("cards").isEmpty());
        assertNotNull(a.findViewById(R.id.goBinding));
    }

    @Test
    public void mineTabBankRowShowsTheBindFormAndTheCardStaysBoundAfterARestart() throws Exception {
        Backend.login();
        GlobalVariable.bindCard = BindCardEnum.UN_KNOW; // as a new process starts
        BankActivity a = openFromMineTab();
        // goBinding must appear first, because the state was read as unbound.
        tap(await(() -> a.findViewById(R.id.goBinding)));
        fillForm(a);

        // a restart: the card state is read again from the server's account answer
        GlobalVariable.bindCard = BindCardEnum.UN_KNOW;
        BankActivity again = openFromMineTab();
        // Present and shown: being found in the tree alone would also pass for a hidden view.
        assertTrue(await(() -> again.findViewById(R.id.unBindCard) != null && again.findViewById(R.id.unBindCard).isShown()));
        assertNull(again.findViewById(R.id.goBinding));
        // the number read back is masked once, as the screen masks it
        assertEquals("6222 **** **** 7890", ((TextView) again.findViewById(R.id.cardNumber)).getText().toString());
    }

    /** A signed contract reads "Contract signed" in the screen's white: the card under it is dark enough to read it on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn to see the colour under the text
    public void signedContractReadsOnTheCard() throws Exception {
        BankActivity a = bindCard(Backend.login());
        await(() -> ReflectionHelpers.<CardBean>getField(a, "cardBean").getId() != 0);
        Screens.tapText(a.findViewById(R.id.signText), a.getString(2131821941)); // "Sign now"
        // Waits until the server's card row has signStatus 1 before the screen is opened again.
        await(() -> StubServer.store().rows("cards").get(0).get("signStatus").getAsInt() == 1);
        BankActivity again = openFromMineTab();
        TextView signed = (TextView) Screens.awaitText(again.getWindow().getDecorView(), "Contract signed");
        View root = again.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        // Gives the position in the window, the same space the drawn bitmap uses.
        signed.getLocationInWindow(at);
        // the right end of the row, past the words
        int under = screen.getPixel(at[0] + signed.getWidth() - 2, at[1] + signed.getHeight() / 2);
        // Text at (100, 500), 300 wide and 40 high, samples pixel (398, 520). The text colour
        // against that pixel must reach 4.5:1, the usual minimum contrast for body text.
        assertTrue(ColorUtils.calculateContrast(signed.getCurrentTextColor(), under) >= 4.5);
    }
}
