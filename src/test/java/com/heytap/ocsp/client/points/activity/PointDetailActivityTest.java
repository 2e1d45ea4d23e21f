/*
 * Tests the month points list, the single-entry detail and the month picker against the stub
 * server's pointsLog rows. entry stores a row for uid 1 dated this month and returns it with its
 * id; MyPointsDetailActivityTest also calls it. Every test logs in and sets unsetValue to 1 first.
 * Paging relies on pushUp faking a drag on the refresh layout, and the picker test reads the
 * wheels through shown.
 */
package com.heytap.ocsp.client.points.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import app.util.ActivityNavigator;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PointDetailActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Stores a pointsLog row of uid 1 for the current month and returns it, so callers can open
     * the entry by its id.
     */
    static JsonObject entry(long points, int type, String source) {
        JsonObject e = new JsonObject();
        e.addProperty("uid", 1);
        e.addProperty("points", points);
        e.addProperty("type", type);
        e.addProperty("source", source);
        // LocalDate.toString is yyyy-MM-dd, so the first seven characters keep only the year and
        // month.
        e.addProperty("monthDate", LocalDate.now().toString().substring(0, 7));
        // createTime is today's date with a fixed 10:00:00 time.
        e.addProperty("createTime", LocalDate.now() + " 10:00:00");
        return StubServer.store().add("pointsLog", e);
    }

    /** The points detail lists the month's entries with income and spending; one entry opens with its source. */
    @Test
    public void listsEntriesAndOpensOne() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        entry(300, 2, "Daily sign-in");
        JsonObject spent = entry(-100, 1, "Exchange: Phone case");
        PointDetailActivity list = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // The adapter fills from an asynchronous request, so the count is polled until both
        // entries are in; the income text is awaited the same way.
        com.heytap.ocsp.client.testing.Screens.await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() >= 2);
        TextView income = list.findViewById(R.id.income);
        com.heytap.ocsp.client.testing.Screens.await(() -> income.getText().toString().contains("300"));

        // A plain host activity calls startSinglePointDetail with the spent entry's id. The intent
        // it started is replayed to build SinglePointDetailActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startSinglePointDetail(host, spent.get("id").getAsLong());
        Intent intent = shadowOf(host).getNextStartedActivity();
        SinglePointDetailActivity one = Robolectric.buildActivity(SinglePointDetailActivity.class, intent).setup().get();
        // Views are found by literal resource ids: this one must show -100, the stored amount, and
        // the next must show the entry's source text.
        TextView points = one.findViewById(2131298547);
        com.heytap.ocsp.client.testing.Screens.await(() -> "-100".contentEquals(points.getText()));
        assertEquals("Exchange: Phone case", ((TextView) one.findViewById(2131297847)).getText().toString());
    }

    /** A month of three pages loads each in turn as the finger pushes up at the end of the list. */
    @Test
    public void loadsEveryPage() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // The expected counts 15, 30 and 31 mean pages of 15 rows: 31 entries fill two pages and
        // leave one row for the third.
        for (int i = 0; i < 31; i++) {
            entry(10, 2, "Task " + i);
        }
        PointDetailActivity list = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
        // The first count is met by the load the screen starts itself; each later count needs one
        // push-up.
        for (int count : new int[] {15, 30, 31}) {
            if (count > 15) {
                Screens.await(() -> refresh.getState() == RefreshState.None); // the last load has ended
                pushUp(refresh, rows);
            }
            // The count must reach the target exactly; a skipped or doubled page keeps it off that
            // value until the wait fails.
            Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        }
    }

    /** A finger drags the list, scrolled to its end, up from its bottom and lets go. */
    private static void pushUp(View list, RecyclerView rows) {
        // Scrolling to the last row puts the list at its end before the drag, and idling lets that
        // scroll apply before the touches arrive.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // Event times start at now and advance 16 ms per move.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The drag starts 10 px above the bottom and rises 20 px per move while y is at least 10.
        // For a 1000 px layout: 990, 970 and so on down to 10, which is 50 moves, then UP at -10.
        int y = list.getHeight() - 10;
        // Events go to the refresh layout itself, not the RecyclerView, so the layout sees the
        // whole gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (; y >= 10; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The entry a questionnaire paid for leads back to it: its button opens the questionnaire's task. */
    @Test
    public void anEntryOpensItsSource() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        com.heytap.ocsp.client.network.domain.req.QuestionnaireReq answer = new com.heytap.ocsp.client.network.domain.req.QuestionnaireReq();
        answer.setId(1);
        answer.setTaskId("2");
        // Submitting an answer for task 2 through the task API is what makes the stub server write
        // the pointsLog row looked up below by pointSource 2.
        app.api.ApiFactory.createTaskApi().submitQuestionnaireAnswer(answer).execute();
        JsonObject paid = StubServer.store().find("pointsLog", "pointSource", 2);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startSinglePointDetail(host, paid.get("id").getAsLong());
        SinglePointDetailActivity one = Robolectric.buildActivity(SinglePointDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView points = one.findViewById(2131298547);
        // The entry counts as loaded once the stored points appear in the literal-id view.
        com.heytap.ocsp.client.testing.Screens.await(() -> points.getText().toString().contains(paid.get("points").getAsString()));
        android.view.View go = one.findViewById(2131296621);
        // The view found by literal id must be visible for this entry; tapping it starts the
        // questionnaire detail with the string 2 under TASK_ID, the taskId submitted above.
        assertEquals(android.view.View.VISIBLE, go.getVisibility());
        com.heytap.ocsp.client.testing.Screens.tap(go);
        Intent opened = shadowOf(one).getNextStartedActivity();
        assertEquals(com.heytap.ocsp.client.questionnaire.QuestionnaireDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra(com.heytap.ocsp.client.fenum.Key.TASK_ID.name()));
    }

    /** The number wheel i of the month picker shows in its selection. */
    private static String shown(Dialog picker, int i) {
        // Child i of the view found by literal id is taken as a wheel, and that wheel's first
        // child as the TextView whose text is read: index 0 for the year, 1 for the month.
        return ((TextView) ((ViewGroup) ((ViewGroup) picker.findViewById(2131297628)).getChildAt(i)).getChildAt(0)).getText().toString();
    }

    /** The month picker shows the month of the list; a year picked on it loads that month and shows again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheels as they draw; the legacy mode's NumberPicker keeps displayed values aside
    public void monthPickerShowsTheMonth() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        PointDetailActivity list = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        TextView month = list.findViewById(R.id.month_time);
        // The month label is awaited until shown before the tap that opens the picker.
        Screens.await(month::isShown);
        Screens.tap(month);
        // The later assertions read this same dialog object, so the second tap must show it again
        // and not a new dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        LocalDate now = LocalDate.now();
        // Opened on the current list, the wheels show this year and month as plain numbers.
        assertEquals(now.getYear() + "", shown(picker, 0));
        assertEquals(now.getMonthValue() + "", shown(picker, 1));
        // a tap on the row above the year's selection turns it a year back
        View years = ((ViewGroup) picker.findViewById(2131297628)).getChildAt(0);
        // x is the middle and y one sixth of the height, which for a wheel showing three rows is
        // the centre of the top row.
        Screens.tapAt(years, years.getWidth() / 2f, years.getHeight() / 6f);
        // A tap on the literal-id view in the dialog commits the pick; the label is then expected
        // to change.
        Screens.tap(picker.findViewById(2131298340));
        // The current date a year back, cut to yyyy-MM, is the label the list must show for the
        // picked month.
        String lastYear = now.minusYears(1).toString().substring(0, 7);
        Screens.await(() -> lastYear.contentEquals(month.getText()));
        Screens.tap(month);
        // Reopened, the picker shows the year before and the unchanged month.
        assertEquals(now.getYear() - 1 + "", shown(picker, 0));
        assertEquals(now.getMonthValue() + "", shown(picker, 1));
    }
}
