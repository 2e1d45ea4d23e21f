/*
 * Drives the trial detail screen against the stub server: it signs in, starts the main screen,
 * routes to trial task 10 and rebuilds the activity that the route started. It then walks the four
 * tabs in order, checking that each lists its child and that tapping the child's row starts the
 * matching screen with that child's id. The children are numbered 11 to 14 in tab order, so tab i
 * expects id 11 + i. The defect entry is checked last, after the loop has consumed the intents it
 * looked for.
 */
package com.heytap.ocsp.client.task.activity.trial;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.olc.activity.OlcModuleViewActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.JumpRouter;

/** A product trial lists its four child kinds, each opening its screen; its defect entry opens the OLC module page. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTrialActivityTest {

    @After
    public void tearDown() {
        // Stopping the stub server after every test lets the next test's login start it again on
        // the same port.
        Backend.stop();
    }

    @Test
    public void trialListsEveryChildKindAndOpensTheModulePage() throws Exception {
        Backend.login();
        MainActivity main = MineTab.startMain();
        // The activity this route starts is not run by Robolectric; MineTab.next fetches its
        // intent below and skips anything else that was started along the way.
        JumpRouter.routeByCode(main, 6, "10", false); // the hall's row of a trial task
        // setup() runs the lifecycle up to resumed, so the screen's load call goes out before the
        // title is awaited.
        TaskDetailTrialActivity activity = Robolectric.buildActivity(TaskDetailTrialActivity.class,
                MineTab.next(TaskDetailTrialActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The title only appears once the server's reply is bound, which awaitText waits for by
        // idling the main looper.
        assertNotNull(awaitText(root, "Phone trial"));

        // names and screens are parallel arrays indexed by tab position, so their order must
        // follow the tabs' order.
        String[] names = {"Trial note: first week", "Trial reward: unboxing photos", "Trial steps", "Trial survey"};
        Class<?>[] screens = {TaskDetailTrialChildNoteActivity.class, TaskDetailTrialChildRewardActivity.class,
                TaskTrialDetailExecuteComplexActivity.class, TaskDetailTrialChildQuestionnaireActivity.class};
        for (int i = 0; i < names.length; i++) {
            tap(activity.nearTabLayout.getTabAt(i).view);
            View row = awaitText(root, names[i]);
            assertNotNull(names[i], row);
            Screens.tapRow(row);
            // Only the steps screen (tab 2) takes its id under TASK_ID; the other three read
            // TRAIL_CHILD_TASK. For example, i = 2 looks up TASK_ID and expects "13".
            Key key = i == 2 ? Key.TASK_ID : Key.TRAIL_CHILD_TASK;
            // Both sides go through String.valueOf, so the check holds whether the extra was put
            // as a String or as a number.
            assertEquals(String.valueOf(11 + i), String.valueOf(MineTab.next(screens[i]).getExtras().get(key.name())));
        }

        tap(activity.defectLayout);
        // The module page may start after a delay, so await keeps polling next until it returns an
        // intent instead of null.
        assertNotNull(await(() -> MineTab.next(OlcModuleViewActivity.class)));
    }
}
