/*
 * Keeps one static list of open activities, reached through a singleton. Methods that change it
 * lock on the instance, and the top of the stack is the end of the list. returnTo, finishAllExcept
 * and finishAll both finish activities and drop them from the list, so a later removeActivity for
 * one of them has nothing to remove.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈：按打开顺序记录活动中的 Activity，栈顶是最后加入（或被设为当前）的那个。
 * The callers reach the same few operations under several names; each is listed with the one it
 * stands for.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The live list, oldest first.
     */
    public static List<Activity> getActivityList() {
        // Returns the same list object the locked methods change, not a copy.
        return ACTIVITIES;
    }

    public static List<Activity> getActivities() {
        return ACTIVITIES;
    }

    /**
     * Adds the activity on top; one already recorded is not added twice.
     */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public void register(Activity activity) {
        addActivity(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /**
     * Moves the activity to the top, adding it if it was not recorded.
     */
    public synchronized void setCurrentActivity(Activity activity) {
        if (activity != null) {
            // Removing first keeps each activity recorded only once: [A, B, C] with B set current
            // becomes [A, C, B].
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }
    }

    public synchronized Activity getTopActivity() {
        // Gives null when nothing is recorded.
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    /**
     * Finishes every activity above the newest one of the given class. With none of that class
     * recorded, nothing is finished.
     */
    public synchronized void returnTo(Class<?> cls) {
        int index = -1;
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            // Needs an exact class match, so a subclass of cls does not count.
            if (ACTIVITIES.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        // Example: [A, B, C, B, D] with returnTo(B) finds index 3 and finishes only D; the older B
        // and C stay.
        for (int i = ACTIVITIES.size() - 1; i > index; i--) {
            // Removing from the end keeps the lower indices valid while the loop runs.
            ACTIVITIES.remove(i).finish();
        }
    }

    public void returnToActivity(Class<?> cls) {
        returnTo(cls);
    }

    public void backTo(Class<?> cls) {
        returnTo(cls);
    }

    public void navigateTo(Class<?> cls) {
        returnTo(cls);
    }

    public void popUntil(Class<?> cls) {
        returnTo(cls);
    }

    /**
     * Finishes every activity that is not of the given class.
     */
    public synchronized void finishAllExcept(Class<?> cls) {
        // Iterates a copy, since removing from the list being walked would throw
        // ConcurrentModificationException; every activity of cls stays, not just the newest one.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.getClass().equals(cls)) {
                ACTIVITIES.remove(activity);
                activity.finish();
            }
        }
    }

    public synchronized void finishAll() {
        // Finishes each activity from a copy, then clears the list in one step.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
        ACTIVITIES.clear();
    }

    public void clearActivities() {
        finishAll();
    }

    public void exitApp() {
        finishAll();
    }
}
