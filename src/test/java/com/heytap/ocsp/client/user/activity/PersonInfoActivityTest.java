package com.heytap.ocsp.client.user.activity;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.common.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** B8: the mine tab's profile screen renames the user and sets a system avatar. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void editNicknameAndPickSystemAvatar() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        // the intent ActivityNavigator.startPersonInfo starts from the mine tab
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(app, PersonInfoActivity.class)).setup().get();
        ViewGroup rows = a.findViewById(R.id.ll_layout);
        await(() -> rows.getChildCount() == 5);

        // rows in the server's index order: avatar, gender, birthday, nickname, address
        Screens.tap(rows.getChildAt(3));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(2131297284)).setText("Renamed");
        Screens.tap(edit.findViewById(2131298340));
        await(() -> "Renamed".equals(StubServer.store().userByName(Backend.USER).get("nickname").getAsString()));
        await(() -> "Renamed".equals(((TextView) rows.getChildAt(3).findViewById(R.id.title_value)).getText().toString()));
        assertEquals("Renamed", ((TextView) rows.getChildAt(3).findViewById(R.id.title_value)).getText().toString());

        Screens.tap(rows.getChildAt(0));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298354));
        Intent pick = shadowOf(app).getNextStartedActivity();
        SystemAvatarActivity s = Robolectric.buildActivity(SystemAvatarActivity.class, pick).setup().get();
        RecyclerView list = s.findViewById(R.id.avatarRv);
        await(() -> list.getChildCount() > 0);
        Screens.tap(list.getChildAt(0).findViewById(R.id.avatarImg));
        click(s, R.id.use_avatar);
        await(s::isFinishing);
        String url = StubServer.baseUrl() + "files/avatar-1.png";
        assertEquals(url, StubServer.store().userByName(Backend.USER).get("avatar").getAsString());
        assertEquals(url, app.getAuthToken().getAvatar());
    }
}
