/*
 * Opens simple task 1 as TaskDetailSimpleActivity with scroll off. The first test joins through
 * the dialog and checks for the have_download text and one join row. The second test goes on to
 * the downloads tab and taps install on the first build. It fakes that build's install with a
 * package, a launcher activity and a PACKAGE_ADDED broadcast, waits for the row to reach OPEN, and
 * taps again to launch the app. The third test hands a TaskInfo straight to the synopsis fragment
 * and waits for its description in the list.
 */
package com.heytap.ocsp.client.task.activity.simple;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.task.fragment.TaskDetailApkDownloadFragment;
import com.heytap.ocsp.client.task.fragment.TaskDetailSimpleFragment;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A simple test task opened as routeByCode opens it is joined through the participate dialog; its build, once installed, opens the tested app. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailSimpleActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void joinSimpleTask() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailSimpleActivity.class)
                .putExtra(Key.TASK_ID.name(), "1").putExtra("scroll", false);
        TaskDetailSimpleActivity activity = Robolectric.buildActivity(TaskDetailSimpleActivity.class, intent).setup().get();
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "Try the demo app"));
        // Before joining, the button reads join_task; afterwards have_download appears, which the
        // test awaits as the sign the join went through.
        assertEquals(activity.getString(R.string.join_task), activity.joinText.getText().toString());

        Screens.tap(activity.joinText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The view with this id on the participate dialog is tapped, after which exactly one join
        // row for task 1 is expected.
        Screens.tap(dialog.findViewById(2131298340));
        assertNotNull(awaitText(activity.getWindow().getDecorView(), activity.getString(R.string.have_download)));
        assertEquals(1, StubServer.store().where("joins", "taskId", 1).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // phone size: the downloads page has room under the task's head
    public void installedBuildOpensTheTestedApp() throws Exception {
        // login returns the application, which is kept to reach its package manager and to send
        // the broadcast later.
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        Robolectric.buildActivity(MainActivity.class).create(); // registers the install receivers
        TaskDetailSimpleActivity activity = Robolectric.buildActivity(TaskDetailSimpleActivity.class, new Intent(app, TaskDetailSimpleActivity.class)
                .putExtra(Key.TASK_ID.name(), "1").putExtra("scroll", false)).setup().get();
        awaitText(activity.getWindow().getDecorView(), "Try the demo app");
        Screens.tap(activity.joinText);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        awaitText(activity.getWindow().getDecorView(), activity.getString(R.string.have_download));
        Screens.tap((View) awaitText(activity.getWindow().getDecorView(), activity.getString(R.string.downloads_files)).getParent()); // its tab
        // The download fragment is picked from the activity's fragments once it has a view, and
        // its recyclerView is taken; null keeps await polling.
        RecyclerView list = Screens.await(() -> activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TaskDetailApkDownloadFragment
                && f.getView() != null).map(f -> (RecyclerView) f.getView().findViewById(R.id.recyclerView)).findFirst().orElse(null));
        TaskVersionAdapter adapter = (TaskVersionAdapter) list.getAdapter();
        // findViewHolderForAdapterPosition gives null until row 0 is laid out, so it is polled;
        // the holder is kept because its install view is tapped twice.
        TaskVersionAdapter.ViewHolder row = Screens.await(() -> (TaskVersionAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0));
        Screens.tap(row.install);
        // download done: the app asks the installer, the system installs the build and reports PACKAGE_ADDED
        Screens.await(() -> Shadows.shadowOf(activity).getNextStartedActivity());
        // The package, its launcher activity and a MAIN/LAUNCHER filter are all registered so a
        // launch intent for com.example.demo can resolve; the package name matches the one in the
        // broadcast's package: uri.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.demo";
        installed.versionName = "1.0";
        installed.setLongVersionCode(1);
        ComponentName launcher = new ComponentName("com.example.demo", "com.example.demo.Main");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(app.getPackageManager()).installPackage(installed);
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.demo")));
        // The first row's state reaching InstallStatus.OPEN.value shows the broadcast was taken in
        // and the row now offers to open the app.
        Screens.await(() -> adapter.getData().get(0).getState() == InstallStatus.OPEN.value);

        Thread.sleep(600); // the user's next tap, not a repeat of the download's (the install button throttles taps 500 ms apart)
        Screens.tap(row.install);
        // The second tap, now on an installed build, starts an activity in the tested app's
        // package, read from the application's shadow.
        assertEquals("com.example.demo", Shadows.shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /** A task pushed to the synopsis page, as a join pushes it, is the one whose description the page shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // phone size: the synopsis page has room under the task's head
    public void synopsisShowsThePushedTask() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        TaskDetailSimpleActivity activity = Robolectric.buildActivity(TaskDetailSimpleActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDetailSimpleActivity.class)
                .putExtra(Key.TASK_ID.name(), "1").putExtra("scroll", false)).setup().get();
        TaskDetailSimpleFragment synopsis = Screens.await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskDetailSimpleFragment && f.getView() != null).map(f -> (TaskDetailSimpleFragment) f).findFirst().orElse(null));
        // The TaskInfo carries only a description, which is all this check reads, and
        // updateTaskInfo is called on the fragment directly.
        TaskInfo task = new TaskInfo();
        task.setDescription("Install the new build and rate it.");
        synopsis.updateTaskInfo(task);
        // The list and its item text are looked up by raw ids. startsWith lets the check pass even
        // if the view shows more after the description.
        RecyclerView list = synopsis.getView().findViewById(2131298216);
        Screens.await(() -> list.getChildCount() > 0
                && ((TextView) list.getChildAt(0).findViewById(2131298106)).getText().toString().startsWith("Install the new build"));
    }
}
