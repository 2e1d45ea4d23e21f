package com.heytap.ocsp.client.task.activity;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDO;
import com.heytap.ocsp.client.network.domain.resp.TaskItemExecuteResult;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

/** The task item screen, opened on a joined task whose two items are executed, shows each item's saved answer and the item's defects, also once recreated. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // phone size: the answer and defect pages have room under the item
public class TaskItemActivityTest {

    /** An app icon as the defect rows take it: a 1x1 PNG, base64. */
    private static final String ICON = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The defect page lists what the user reported on the item shown. */
    @Test
    public void itemDefectsListed() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        reportOnItem1();
        TaskItemActivity activity = Robolectric.buildActivity(TaskItemActivity.class, opened()).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.tap((View) awaitText(root, "缺陷列表").getParent()); // its tab
        assertNotNull(awaitText(root, "The settings page loads slowly"));
    }

    /** Stepping on and back, each executed item shows the answer saved for it. */
    @Test
    public void savedAnswersShownWhileStepping() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        TaskItemActivity activity = Robolectric.buildActivity(TaskItemActivity.class, opened()).setup().get();
        RadioGroup answer = activity.findViewById(R.id.rbg_execute_result);
        assertEquals(R.id.rb_execute_result_success, answer.getCheckedRadioButtonId());
        Screens.tap(activity.btnNext);
        assertEquals(R.id.rb_execute_result_fail, answer.getCheckedRadioButtonId());
        Screens.tap(activity.btnPrev);
        assertEquals(R.id.rb_execute_result_success, answer.getCheckedRadioButtonId());
    }

    /** Recreated (a rotation), the screen's pages come back with the item they showed: its saved answer and its defects. */
    @Test
    public void recreatedScreenKeepsItsPages() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        reportOnItem1();
        ActivityController<TaskItemActivity> c = Robolectric.buildActivity(TaskItemActivity.class, opened()).setup();
        c.recreate();
        TaskItemActivity activity = c.get();
        View root = activity.getWindow().getDecorView();
        assertEquals(R.id.rb_execute_result_success, ((RadioGroup) activity.findViewById(R.id.rbg_execute_result)).getCheckedRadioButtonId());
        Screens.tap((View) awaitText(root, "缺陷列表").getParent());
        assertNotNull(awaitText(root, "The settings page loads slowly"));
    }

    /** The user keeps location approximate (coarse granted, fine refused): the screen says location is refused and asks no more. */
    @Test
    public void approximateLocationAloneAsksNoMore() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        TaskItemActivity activity = Robolectric.buildActivity(TaskItemActivity.class, opened()).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(40, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("未授权在提交反馈时将无法获取位置信息", ShadowToast.getTextOfLatestToast());
    }

    /** The network drops while the task is finished after its last item: the user is told, and once it is back, done finishes the task. */
    @Test
    public void failedFinishToldAndDoneAgainFinishes() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        joinTask13();
        TaskItemActivity activity = Robolectric.buildActivity(TaskItemActivity.class, openedOnTask13()).setup().get();
        Screens.tap(activity.findViewById(R.id.rb_execute_result_success));
        Screens.tap(activity.btnNext);
        for (int i = 0; i < 200 && (StubServer.store().where("executions", "taskItemId", 5).isEmpty()
                || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(25); // the item's result is kept and its reply waits on the main thread
        }
        Backend.stop(); // the network drops before the task is finished
        Screens.await(() -> activity.getString(R.string.net_onfailure).equals(ShadowToast.getTextOfLatestToast()));
        Backend.login(); // back again
        joinTask13();
        Screens.tap(activity.btnNext);
        Screens.await(() -> activity.isFinishing());
        assertEquals("true", StubServer.store().where("joins", "taskId", 13).get(0).get("finished").getAsString());
    }

    private static void joinTask13() {
        JsonObject join = new JsonObject();
        join.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        join.addProperty("taskId", 13);
        join.addProperty("finished", false);
        StubServer.store().add("joins", join);
    }

    /** Task 13 with its one item (5), not executed yet. */
    private static Intent openedOnTask13() {
        TaskInfo task = new TaskInfo();
        task.setId("13");
        task.setName("Trial steps");
        task.setItemNum(1);
        task.setStatus(1);
        TaskItemDO item = new TaskItemDO();
        item.setId("5");
        item.setName("Take a photo");
        item.setPreCondition("Trial phone");
        item.setDescription("Take a photo with the trial phone.");
        return new Intent(RuntimeEnvironment.getApplication(), TaskItemActivity.class).putExtra(Key.TASK_INFO.name(), task)
                .putExtra(Key.TASK_ITEM_LIST.name(), new ArrayList<>(Arrays.asList(item)));
    }

    /** The seeded defect, reported on item 1 of task 1, with its app's icon sent inline as the defect rows draw it. */
    private static void reportOnItem1() {
        JsonObject feedback = StubServer.store().get("feedbacks", 1);
        feedback.addProperty("taskItemId", 1);
        feedback.addProperty("appIcon", ICON);
    }

    /** As TaskDetailActivity opens this screen: task 1, its items 1 and 2, item 1 succeeded and item 2 failed. */
    private static Intent opened() {
        TaskInfo task = new TaskInfo();
        task.setId("1");
        task.setName("Try the demo app");
        task.setItemNum(2);
        task.setStatus(1);
        TaskItemDO[] items = new TaskItemDO[2];
        TaskItemExecuteResult[] results = new TaskItemExecuteResult[2];
        for (int i = 0; i < 2; i++) {
            items[i] = new TaskItemDO();
            items[i].setId(Integer.toString(i + 1));
            items[i].setName("Step " + (i + 1));
            items[i].setPreCondition("Installed");
            items[i].setDescription("Use the demo app.");
            items[i].setExecuteStatus(1);
            results[i] = new TaskItemExecuteResult();
            results[i].setTaskItemId(i + 1);
            results[i].setExecutionResult(i); // 0 succeeded, 1 failed
            results[i].setStatus(1);
        }
        return new Intent(RuntimeEnvironment.getApplication(), TaskItemActivity.class).putExtra(Key.TASK_INFO.name(), task)
                .putExtra(Key.TASK_ITEM_LIST.name(), new ArrayList<>(Arrays.asList(items)))
                .putExtra(Key.TASK_ITEM_EXECUTE_RESULT_LIST.name(), new ArrayList<>(Arrays.asList(results)));
    }
}
