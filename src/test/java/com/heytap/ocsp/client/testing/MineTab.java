/*
 * Helpers for reaching MainActivity, its mine tab and the activities or services the app starts.
 * startMain builds MainActivity with the launch flag set, waits for its bottom bar and drains what
 * it started. open picks the mine tab through shared preferences before startMain. next and
 * nextService consume the application's started queues, so each intent is handed back once.
 */
package com.heytap.ocsp.client.testing;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.fragment.mine.MineFragment;
import com.heytap.ocsp.client.fenum.MainTabEnum;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import app.util.SpUtil;

/** Opens MainActivity for the signed-in user on its mine tab and hands back its MineFragment. */
public final class MineTab {
    private MineTab() {
    }

    /**
     * Starts MainActivity as SplashActivity hands over to it (the launch state set) and waits for its tabs; the
     * activities it starts on the way are dropped.
     */
    public static MainActivity startMain() throws InterruptedException {
        // The same launch flag the tests set to mark a start through SplashActivity.
        OCSPApplication.unsetValue = 1;
        // The controller is kept in the static main, so tests can pause and resume the same
        // activity later.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        BottomNavigationView bar = main.get().findViewById(R.id.main_bottom_navigation);
        // The bottom bar's menu is filled once the tabs are set up; await polls until it holds
        // items.
        Screens.await(() -> bar.getMenu().size() > 0);
        // Empties the started-activity queue, so a later next only sees activities started after
        // this point.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return main.get();
    }

    /** The MainActivity of the last startMain(), to pause and bring back. */
    public static ActivityController<MainActivity> main;

    /** With the mine tab chosen as default tab (SP main_default_tab, as TabDefaultSettingActivity keeps it). */
    public static MineFragment open() throws InterruptedException {
        // The preference must be written before startMain, which reads it as MainActivity starts.
        SpUtil.putValues(RuntimeEnvironment.getApplication(), new SpUtil.KeyValue("main_default_tab", MainTabEnum.MAIN_TAB_MINE.menuIid));
        MainActivity main = startMain();
        // setting_layout only exists once the mine tab's view is inflated, so its presence marks
        // the fragment ready.
        Screens.await(() -> main.findViewById(R.id.setting_layout) != null);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        // Reached when no attached fragment is a MineFragment.
        throw new AssertionError("no mine tab");
    }

    /** The next started activity of the given class (others started on the way are skipped). */
    public static Intent next(Class<?> activity) {
        Intent intent;
        // Each loop pops one intent; ones without a component or of another class are discarded,
        // not kept. Null means that the queue ran out without a match.
        do {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !activity.getName().equals(intent.getComponent().getClassName())));
        return intent;
    }

    /** The next started service of the given class, waiting while the app's threads run. */
    public static Intent nextService(Class<?> service) throws InterruptedException {
        // Unlike next, this polls through await, so a service started later by a background thread
        // is still found; it fails when none appears in time.
        return Screens.await(() -> {
            Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return intent != null && intent.getComponent() != null && service.getName().equals(intent.getComponent().getClassName()) ? intent : null;
        });
    }
}
