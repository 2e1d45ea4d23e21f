/*
 * Walks the app tab end to end: the main screen's app tab, search, the detail screen's subscribe
 * dialog, and then the subscription list. Each screen is built by hand from the intent the
 * previous one queued on the application's shadow. The test waits on that screen's loaded data
 * before tapping anything. The final check reads back the subscription that the dialog saved to
 * the stub server's store.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import stubserver.StubServer;

/** App tab -> search -> subscribe -> subscription list. */
@RunWith(RobolectricTestRunner.class)
public class InternalFragmentTest {
    @After
    public void tearDown() {
        Backend.stop();
    }


    @Test
    public void searchesTwoAppsSubscribesOneAndListsIt() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        // A second business named "Demo Notes" means the search key "demo" matches two apps, the
        // seeded Demo App and this one.
        StubServer.store().add("businesses", JsonParser.parseString("{\"businessId\":2,\"businessName\":\"Demo Notes\",\"packageName\":\"com.example.notes\","
                + "\"businessIconUrl\":\"\",\"classifyId\":1}").getAsJsonObject());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await(() -> main.findViewById(R.id.main_tab_app) != null);
        Screens.tap(main.findViewById(R.id.main_tab_app));
        // Runs pending main-looper work so the fragment transaction for the tapped tab has been
        // committed before the fragment manager is searched.
        ShadowLooper.idleMainLooper();
        InternalFragment app = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof InternalFragment) app = (InternalFragment) f;
        // Copies the result into a new local because a lambda can only capture an effectively
        // final variable, and app is reassigned in the loop.
        InternalFragment tab = app;
        await(() -> tab.viewHolder.nearTabLayout.getTabCount() == 2);
        assertEquals(2, tab.viewHolder.nearTabLayout.getTabCount());

        Screens.tap(tab.viewHolder.search);
        // The search screen is started from the application context, so its intent is read from
        // the application's shadow rather than from main's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller.pause().stop().destroy();
        InternalSearchActivity search = Robolectric.buildActivity(InternalSearchActivity.class, started).setup().get();
        ((EditText) search.findViewById(R.id.main_search)).setText("demo");
        Screens.tap(search.findViewById(R.id.main_search_btn));
        // The search matches "demo" against both names even though they are written as "Demo", so
        // two results come back.
        await(() -> search.searchAdapter.getData().size() == 2);
        assertEquals(2, search.searchAdapter.getData().size());

        // The first result opens InternalDetailActivity, whose intent is again taken from the
        // application's shadow.
        Screens.tap(search.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        InternalDetailActivity detail = Robolectric.buildActivity(InternalDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> !detail.fragments.isEmpty() && detail.fragments.get(0).headHolder != null);
        Screens.tap(detail.fragments.get(0).headHolder.subscriptionImage);
        // Tapping the subscription image opens a dialog, and the latest dialog shown is that
        // version picker.
        Dialog versions = ShadowDialog.getLatestDialog();
        ((CheckBox) versions.findViewById(R.id.rlsBox)).setChecked(true);
        Screens.tap(versions.findViewById(2131298340));
        // Waits until the subscription row is stored, which proves the confirm tap sent the
        // subscribe request.
        await(() -> !StubServer.store().rows("subscriptions").isEmpty());

        // Built without an intent, the subscription screen loads its list from the server alone.
        InternalSubscriptionActivity subscriptions = Robolectric.buildActivity(InternalSubscriptionActivity.class).setup().get();
        await(() -> !subscriptions.subscribeList.isEmpty());
        assertEquals(1, subscriptions.subscribeList.size());
        assertEquals("Demo App", subscriptions.subscribeList.get(0).getBusinessName());
        assertEquals("4", subscriptions.subscribeList.get(0).getSubscribeArtifactStatus());
    }
}
