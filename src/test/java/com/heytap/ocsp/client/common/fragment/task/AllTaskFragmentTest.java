/*
 * Tests the task hall on MainActivity's Tasks tab: what it lists, the status shown on its cards,
 * the detail screen a card opens, and reordering from the order pop-up. openTaskTab logs in,
 * starts MainActivity and selects the tab. taskList finds the hall's RecyclerView by walking down
 * the view tree from the window's decor view. firstRow builds on taskList so the tests can poll
 * for the text of the list's first row.
 */
package com.heytap.ocsp.client.common.fragment.task;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.task.activity.simple.TaskDetailSimpleActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.nearx.uikit.widget.NearBottomNavigationView;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


/** The Task tab of the main screen lists the server's tasks; a card opens its task's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class AllTaskFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The task hall's list (the RecyclerView holding WholeAdapter) under root, or null. */
    private static RecyclerView taskList(View root) {
        // The hall's list is recognised by its WholeAdapter, since other lists in the tree use
        // different adapters.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof WholeAdapter) {
            return (RecyclerView) root;
        }
        // The search goes depth-first and returns the first match; leaves that are not ViewGroups
        // end a branch.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = taskList(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void taskTabListsServerTasks() throws Exception {
        MainActivity main = openTaskTab();
        View root = main.getWindow().getDecorView();
        // the hall lists the server's open top-level tasks, the internal test task first
        View item = awaitText(root, "Demo App 1.0 internal test");
        assertNotNull(item);
        // Five items in the adapter; the count is taken from the adapter, so rows not yet laid out
        // still count.
        assertEquals(5, taskList(root).getAdapter().getItemCount());
        // the running questionnaire's card reads "in progress" (TaskConstants' status 3), not "not started"
        assertNotNull(awaitText(root, "进行中"));
        assertNull(findText(root, "未开始"));

        // the card opens the simple task's detail screen with the task's id
        Screens.tapRow(item);
        Intent next;
        // Other activities may be queued ahead of the detail screen, so queued intents are taken
        // until the detail one is found; next becomes null if none ever is.
        do {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !TaskDetailSimpleActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        // The task id is passed under the name of Key.TASK_ID.
        assertEquals("3", next.getStringExtra(Key.TASK_ID.name()));
    }

    /** The hall starts with the tasks that end soonest; the order pop-up's "Newest first" lists the latest published first. */
    @Test
    public void orderPopupReordersTasks() throws Exception {
        MainActivity main = openTaskTab();
        View root = main.getWindow().getDecorView();
        // Before any reorder, the internal test task must be the first row, which is the default
        // order.
        assertNotNull(await(() -> firstRow(root, "Demo App 1.0 internal test")));

        Screens.tap(main.findViewById(com.heytap.ocsp.client.R.id.filter_layout));
        // The order choices appear in the latest popup window, so their text is searched in its
        // content view.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tapRow(awaitText(popup, "Newest first"));
        // After "Newest first" the first row changes to another task, which shows the list was
        // reloaded in the new order.
        assertNotNull(await(() -> firstRow(root, "Walk through the settings")));
    }

    /** Signs the seed user in and shows MainActivity's Tasks tab. */
    private static MainActivity openTaskTab() throws Exception {
        // Logs in before main starts, so the hall loads with the seed user's session.
        Backend.login();
        MainActivity main = MineTab.startMain();
        NearBottomNavigationView nav = main.findViewById(com.heytap.ocsp.client.R.id.main_bottom_navigation);
        // Selecting the menu item switches the tab the same way a tap on the bottom navigation
        // does.
        nav.setSelectedItemId(MainTabEnum.MAIN_TAB_TASK.menuIid);
        return main;
    }

    /** The hall list's first row when it shows text, else null. */
    private static View firstRow(View root, String text) {
        RecyclerView list = taskList(root);
        // The list may not be attached yet or row 0 may not be bound; either case gives null, so
        // await keeps polling.
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? null : Screens.findText(row.itemView, text);
    }
}
