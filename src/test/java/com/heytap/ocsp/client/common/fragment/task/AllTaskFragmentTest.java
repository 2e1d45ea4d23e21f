package com.heytap.ocsp.client.common.fragment.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.task.activity.simple.TaskDetailSimpleActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.nearx.uikit.widget.NearBottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.util.ActivityNavigator;

/** C1: the Task tab of the main screen lists the server's tasks; a simple task opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class AllTaskFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The first view under root showing exactly text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Runs the main looper while the app's calls run on their threads, until text shows under root. */
    public static View awaitText(View root, String text) throws InterruptedException {
        for (int i = 0; i < 100 && findText(root, text) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return findText(root, text);
    }

    @Test
    public void taskTabListsServerTasks() throws Exception {
        Backend.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        NearBottomNavigationView nav = main.findViewById(com.heytap.ocsp.client.R.id.main_bottom_navigation);
        nav.setSelectedItemId(MainTabEnum.MAIN_TAB_TASK.menuIid);
        View item = awaitText(root, "Try the demo app");
        assertNotNull(item);
        assertNotNull(awaitText(root, "Tell us about your phone"));

        // the card opens the simple task's detail screen with the task's id
        View card = item;
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskDetailSimpleActivity.class.getName(), next.getComponent().getClassName());
    }
}
