/*
 * Keeps one static application context. init sets it, or the first get looks it up by reflection.
 */
package crashcore;

import android.content.Context;

/**
 * The application context the crash handling works with. Until init is called it is taken from
 * the running application.
 */
public class ContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        if (context == null) {
            try {
                // ActivityThread.currentApplication is reached by reflection. A null result leaves
                // the field unset, so the next get tries again, and get can return null.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    context = (Context) app;
                }
            } catch (ReflectiveOperationException e) {
                // no running application yet
            }
        }
        return context;
    }
}
