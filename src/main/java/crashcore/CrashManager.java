/*
 * One shared instance becomes the default uncaught-exception handler on the first register or
 * install, keeping the handler it replaced. When tracking is configured, lifecycle callbacks
 * record recent created and resumed screens and count started activities. On a crash, the handler
 * builds a CrashInfo and offers it to every tracker's session. It then checks the config, the
 * context, the crash time stored in shared preferences and the background state, and either passes
 * the crash to the old handler or opens CrashActivity.
 */
package crashcore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import com.heytap.ocsp.client.crash.CrashActivity;
import com.heytap.ocsp.client.crash.CrashConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import crash.CrashTracker;
import crashinfo.CrashInfo;

/**
 * The process's uncaught-exception handler. A crash goes to the registered trackers' callbacks; if
 * none takes it, the restart screen opens in a new task and this process
 * ends. A second crash within the configured time of the first is left to the previous handler,
 * so a crash loop ends the app instead of reopening the screen.
 */
public class CrashManager implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashManager";
    private static final String PREF = "crash_manager";
    private static final String KEY_LAST_CRASH = "last_crash_time";
    /**
     * Once the trail grows past this size, its oldest entry is dropped.
     */
    private static final int MAX_TRAIL = 20;
    private static final CrashManager INSTANCE = new CrashManager();

    private final List<CrashTracker> trackers = new ArrayList<>();
    private final LinkedList<String> activityTrail = new LinkedList<>();
    /**
     * Default config until install supplies one; register alone keeps the default.
     */
    private CrashConfig config = CrashConfig.Builder.create().get();
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean installed;
    private boolean trackingActivities;
    private int startedActivities;

    public static CrashManager getInstance() {
        return INSTANCE;
    }

    public CrashConfig getConfig() {
        return config;
    }

    public synchronized void register(CrashTracker tracker) {
        // Registering the same tracker twice keeps one entry, and every registration makes sure
        // the handler is installed.
        if (!trackers.contains(tracker)) {
            trackers.add(tracker);
        }
        installHandler();
    }

    public synchronized void install(CrashConfig config) {
        this.config = config;
        installHandler();
        Context context = ContextHolder.get();
        // Callbacks are registered at most once, and only when the held context is an Application.
        // Without them no trail is kept and the silent background check never applies.
        if (config.isTrackActivities() && !trackingActivities && context instanceof Application) {
            trackingActivities = true;
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    private void installHandler() {
        // The flag stops a second call from storing this instance as its own previous handler,
        // which would make the fallback call back into itself.
        if (!installed) {
            installed = true;
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public synchronized List<String> getActivityTrail() {
        // Returns a copy, so the crash path can read the trail while lifecycle callbacks go on
        // changing it.
        return new ArrayList<>(activityTrail);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        long now = System.currentTimeMillis();
        CrashInfo info = new CrashInfo(thread, throwable, now, getActivityTrail());
        Log.e(TAG, "uncaught exception in " + info.getThreadName(), throwable);
        boolean handled = false;
        List<CrashTracker> current;
        // Trackers are copied under the lock and called outside it, so no tracker callback runs
        // while this monitor is held.
        synchronized (this) {
            current = new ArrayList<>(trackers);
        }
        for (CrashTracker tracker : current) {
            // Every tracker with a session is asked, even after another has handled the crash.
            if (tracker.getSession() != null && tracker.getSession().onCrash(thread, throwable, now)) {
                handled = true;
            }
        }
        // A handled crash stops here: neither the previous handler nor the restart screen runs.
        if (handled) {
            return;
        }
        Context context = ContextHolder.get();
        // The order matters. isCrashLoop runs only when the manager is enabled and has a context,
        // and it stores this crash's time even when a later condition passes the crash on. Silent
        // mode applies only while activities are tracked and none is started.
        if (!config.isEnabled() || context == null || isCrashLoop(context, now)
                || (config.getBackgroundMode() == CrashConfig.BACKGROUND_MODE_SILENT && trackingActivities
                && startedActivities == 0)) {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
            return;
        }
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK drops the crashed
        // task's back stack.
        Intent intent = new Intent(context, CrashActivity.class)
                .putExtra(CrashActivity.EXTRA_STACK_TRACE, info.getStackTrace())
                .putExtra(CrashActivity.EXTRA_ACTIVITY_TRAIL, String.join("\n", info.getActivityTrail()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The process ends right after the screen is started, and the previous handler is not
        // called on this path.
        Process.killProcess(Process.myPid());
    }

    /** Stores this crash's time; true when the previous one came less than the minimum time before. */
    private boolean isCrashLoop(Context context, long now) {
        SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        long last = sp.getLong(KEY_LAST_CRASH, 0);
        // commit writes synchronously, so the time is stored before the process is killed.
        sp.edit().putLong(KEY_LAST_CRASH, now).commit();
        // Example: with a 3000 ms minimum, crashes at 10000 and 12000 are 2000 apart, which counts
        // as a loop. A first crash reads 0 and never counts as one.
        return last > 0 && now - last < config.getMinTimeBetweenCrashesMs();
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private void add(Activity activity, String event) {
            synchronized (CrashManager.this) {
                // An entry is the simple class name plus the event, such as "MainActivity
                // resumed".
                activityTrail.add(activity.getClass().getSimpleName() + " " + event);
                if (activityTrail.size() > MAX_TRAIL) {
                    activityTrail.removeFirst();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // CrashActivity is left out, so the trail shows only the screens before the crash.
            if (!(activity instanceof CrashActivity)) {
                add(activity, "created");
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only start and stop change the count, so it holds the activities started but not yet
            // stopped; zero means none is in the foreground.
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (!(activity instanceof CrashActivity)) {
                add(activity, "resumed");
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
