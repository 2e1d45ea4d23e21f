package com.heytap.ocsp.client.user.activity;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.CardBean;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.ActivityNavigator;
import stubserver.StubServer;

/** B10: binding a bank card from the points account's "bind" entry, then unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {
    static final String PHONE = "13600002222";

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Opens the bind form as AccountFragment does, fills it, confirms, and returns the screen showing the bound card. */
    static BankActivity bindCard(OCSPApplication app) throws Exception {
        OCSPApplication.unsetValue = 1;
        ActivityNavigator.startBank(app, BindCardEnum.BINDING.value);
        BankActivity a = Robolectric.buildActivity(BankActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.nameEdit)).setText("Zhang San");
        ((EditText) a.findViewById(R.id.idCardNumberEdit)).setText("11010119900101123X");
        ((EditText) a.findViewById(R.id.bankCardNumberEdit)).setText("6222 0212 3456 7890");
        ((EditText) a.findViewById(R.id.phoneEdit)).setText(PHONE);
        click(a, R.id.captcha);
        await(() -> StubServer.store().codeSentTo(PHONE) != null);
        ((EditText) a.findViewById(R.id.codeEdit)).setText(StubServer.store().codeSentTo(PHONE));
        ((CheckBox) a.findViewById(R.id.agreementCheckBox)).setChecked(true);
        click(a, R.id.sureBind);
        ShadowDialog.getLatestDialog().findViewById(2131298340).performClick();
        await(() -> a.findViewById(R.id.unBindCard) != null && !StubServer.store().t("cards").isEmpty());
        return a;
    }

    @Test
    public void bindThenUnbindCard() throws Exception {
        OCSPApplication app = Backend.login();
        BankActivity a = bindCard(app);
        // the card reached the server (kept masked there)
        assertTrue(StubServer.store().t("cards").get(0).get("bankCardNo").getAsString().endsWith("7890"));
        // no ID photo yet: the ID check opens on top
        assertEquals(IDCardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the screen re-reads the card (its id) from the server
        await(() -> ReflectionHelpers.<CardBean>getField(a, "cardBean").getId() != 0);
        click(a, R.id.unBindCard);
        Dialog unbind = ShadowDialog.getLatestDialog();
        unbind.findViewById(2131296634).performClick();
        await(() -> StubServer.store().codeSentTo(Backend.USER) != null);
        ((EditText) unbind.findViewById(2131296635)).setText(StubServer.store().codeSentTo(Backend.USER));
        unbind.findViewById(2131298340).performClick();
        await(() -> a.findViewById(R.id.goBinding) != null);

        assertTrue(StubServer.store().t("cards").isEmpty());
        assertNotNull(a.findViewById(R.id.goBinding));
    }
}
