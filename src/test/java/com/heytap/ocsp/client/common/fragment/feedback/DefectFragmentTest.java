/*
 * Covers the main screen's Feedback tab against feedback rows seeded into, or raised through, the
 * stub server. seedFeedback builds one network feedback row; the search test reuses it.
 * openFeedbackList opens the tab and selects one status list by its label. The tests check that
 * rows appear under the right status and open the right detail screen. One test checks that a
 * pulled refresh keeps a rejected row's status and reason. pull stands in for a finger dragging
 * the list.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.defect.activity.SubmittedNetworkSimpleBugDetailActivity;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.olc.activity.OlcFeedbackDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.OlcRaiseReq;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The Feedback tab of the main screen lists the user's submitted feedback by status. */
@RunWith(RobolectricTestRunner.class)
public class DefectFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** A network feedback of the seeded user on task 1, as the server keeps a raised one. */
    public static JsonObject seedFeedback(String des, int status) {
        // The JSON is built by concatenation, with des inserted as it is, so des must hold no
        // quote or backslash. add stores the row and returns it carrying the stub-assigned id.
        JsonObject f = StubServer.store().add("feedbacks", JsonParser.parseString("{\"uid\":1,\"kind\":\"network\",\"olcFd\":false,\"editSign\":true,"
                + "\"taskId\":1,\"taskType\":1,\"taskName\":\"Try the demo app\",\"bizId\":1,\"businessId\":1,\"appName\":\"Demo App\","
                + "\"appVer\":\"1.0\",\"packageName\":\"com.example.demo\",\"errorTypeStr\":\"Function\",\"status\":" + status
                + ",\"des\":\"" + des + "\",\"desc\":\"" + des + "\",\"detailDes\":\"" + des + "\"}").getAsJsonObject());
        // feedbackId repeats the stub id as text; for example, id 3 gives feedbackId "3" and outId
        // "FB3".
        f.addProperty("feedbackId", f.get("id").getAsString());
        f.addProperty("outId", "FB" + f.get("id").getAsString()); // the server's raise gives the out-id as text
        return f;
    }

    /** Opens the main screen's Feedback tab and there the list whose tab reads the label. */
    private static MainActivity openFeedbackList(int label) throws Exception {
        // MineTab.startMain brings up the signed-in main screen; the Feedback tab's tap then makes
        // its tab layout appear, which is awaited.
        MainActivity main = MineTab.startMain();
        tap(main.findViewById(MainTabEnum.MAIN_TAB_FEEDBACK.menuIid));
        NearTabLayout tabs = await(() -> main.findViewById(R.id.near_tab_layout));
        // Every tab whose text equals the label is tapped, with no break; if none matches, the
        // layout keeps its default tab.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.getString(label).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tap(tabs.getTabAt(i).view);
            }
        }
        return main;
    }

    @Test
    public void feedbackTabListsSubmittedFeedback() throws Exception {
        OCSPApplication app = Backend.login();
        // The status 1 row is the one opened and checked below; both seeded descriptions must
        // appear on the to-be-processed list.
        JsonObject toAudit = seedFeedback("Crash on start", 1);
        seedFeedback("List scrolls slowly", 2);
        MainActivity main = openFeedbackList(R.string.olc_defect_list_to_be_processed);
        View root = main.getWindow().getDecorView();
        View item = awaitText(root, "Crash on start");
        assertNotNull(item);
        // The row shows the out-id after "ID:", so for outId "FB3" the text is "ID:FB3".
        assertNotNull(awaitText(root, "ID:" + toAudit.get("outId").getAsString()));
        assertNotNull(awaitText(root, "List scrolls slowly"));

        Screens.tapRow(item);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmittedNetworkSimpleBugDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the stub id as a string under FEEDBACK_ID, not the out-id.
        assertEquals(toAudit.get("id").getAsString(), next.getStringExtra(Key.FEEDBACK_ID.name()));
    }

    /** An OLC feedback raised in this run without a task (the request OlcUploadHelper sends) is listed under "to be
     *  processed"; its row opens its detail, with the module of the OLC part and its status. */
    @Test
    public void raisedOlcFeedbackIsListed() throws Exception {
        OCSPApplication application = Backend.login();
        OlcRaiseReq raise = new OlcRaiseReq();
        raise.setDes("The camera freezes on start");
        raise.setPackageName("com.example.demo");
        raise.setType(1);
        raise.setOlcFeedbackVo(new OlcRaiseReq.OlcFeedbackVoBean());
        raise.getOlcFeedbackVo().setErrorTypeStr("App problem");
        DataReq data = new DataReq();
        // The request body is the fastjson form of raise, encrypted by CryptoHelper and wrapped in
        // DataReq, the shape the raise endpoint takes.
        data.setData(crypto.CryptoHelper.encrypt(com.alibaba.fastjson.JSON.toJSONString(raise)));
        // execute() runs the call synchronously, so the feedback exists on the stub before the
        // main screen loads its list.
        app.api.ApiFactory.createFeedbackApi().raiseOlcFeedback(null, data).execute();
        MainActivity main = MineTab.startMain();
        tap(main.findViewById(MainTabEnum.MAIN_TAB_FEEDBACK.menuIid));
        View item = awaitText(main.getWindow().getDecorView(), "The camera freezes on start");
        Screens.tapRow(item);
        // The detail activity is built from the intent the row tap recorded, since Robolectric
        // does not launch it.
        OlcFeedbackDetailActivity detail = Robolectric.buildActivity(OlcFeedbackDetailActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        await(() -> ((TextView) detail.findViewById(R.id.module)).getText().length() > 0);
        assertEquals("App problem", ((TextView) detail.findViewById(R.id.module)).getText().toString());
        // routeLabel must read the to-be-processed list's label, the status under which the raised
        // feedback was listed.
        assertEquals(main.getString(R.string.olc_defect_list_to_be_processed), ((TextView) detail.findViewById(R.id.routeLabel)).getText().toString());
    }

    /** A pull on Processed that brings a newly judged feedback keeps the seeded rejected one reading "Rejected" with
     *  its reason, though the list hands it the holder of the accepted row, whose cloud status ("Fixed") showed; the pull
     *  ends, and a second pull brings the next one. */
    @Test
    public void rejectedRowStaysRejectedAfterAPull() throws Exception {
        Backend.login();
        MainActivity main = openFeedbackList(R.string.olc_defect_list_processed);
        // "The app icon looks blurry" is the rejected row the stub seeds; its ancestors are
        // climbed to the SmartRefreshLayout that owns the list.
        View row = awaitText(main.getWindow().getDecorView(), "The app icon looks blurry");
        while (!(row instanceof SmartRefreshLayout)) {
            row = (View) row.getParent();
        }
        SmartRefreshLayout list = (SmartRefreshLayout) row;
        // The status 3 row is added after the list has loaded, so only a pull can bring it in.
        seedFeedback("The font is too small", 3);
        pull(list);
        assertNotNull(awaitText(list, "The font is too small"));
        View card = Screens.findText(list, "The app icon looks blurry");
        // Climbs to the recycler's direct child, so the checks below are scoped to the rejected
        // row's own card.
        while (card.getParent() != list.findViewById(R.id.recyclerView)) {
            card = (View) card.getParent();
        }
        assertNotNull(Screens.findText(card, main.getString(R.string.rejected)));
        // The reason is shown as the invalid_reason label, a full-width colon, then "Works as
        // designed".
        assertNotNull(Screens.findText(card, main.getString(R.string.invalid_reason) + "：Works as designed"));
        assertNull(Screens.findText(card, "Fixed"));
        // A pull started while the refresh state is not None would not reload, so the second seed
        // and pull wait for it.
        await(() -> list.getState() == RefreshState.None); // the first pull has ended, so a second one reloads too
        seedFeedback("The tab bar overlaps the list", 3);
        pull(list);
        assertNotNull(await(() -> Screens.findText(list, "The tab bar overlaps the list")));
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pull(View list) {
        // Down at y 20, then moves every 20 px from 40 to 600, which is 29 moves each 16 ms after
        // the last, and up at 600: a 580 px drag from the top.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 600; y += 20) {
            // t += 16 inside the argument list advances the event time by 16 ms per move.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, 600, 0));
    }
}
