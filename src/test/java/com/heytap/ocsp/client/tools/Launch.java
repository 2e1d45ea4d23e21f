/*
 * Drives the app from the command line. main starts the stub backend and runs the one test through
 * JUnit. The test picks a start screen: a link resolved through the manifest, the launcher entry,
 * or a named class. It then follows screens hop by hop while clicking queued taps, and at the end
 * prints the view tree and any showing dialog and can save a PNG. start settles each screen, tap
 * finds and clicks the next queued view, and startServer acts once per process.
 */
package com.heytap.ocsp.client.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app's launcher activity (or -Dactivity=class) under Robolectric, prints its views, saves a PNG.
 * -Dtaps=id,id,... (view id names, default "go,btn_confirm": the first run's guide and privacy consent) are
 * clicked in turn on a screen that stays open, as a user would; -Dsignedin=true starts with the seeded user
 * signed in (a later run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Exit code 0 only when the test passed; each failure's trace goes to stderr. startServer runs
     * here and again inside launch(), and the property guard makes the second call start nothing.
     */
    public static void main(String[] args) throws java.io.IOException {
        startServer();
        Result r = new JUnitCore().run(Launch.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        startServer();
        // Boolean.getBoolean reads the system property, so only -Dsignedin=true logs in the seeded
        // user and sets the privacy flag, before any screen is built.
        if (Boolean.getBoolean("signedin")) {
            com.heytap.ocsp.client.testing.Backend.login();
            app.util.PreferenceStore.setPrivacyAnnounced(RuntimeEnvironment.getApplication(), true);
        }
        String q = System.getProperty("qualifiers");
        // An empty or missing -Dqualifiers leaves the default resources; otherwise the qualifiers
        // apply before the first screen is built.
        if (q != null && !q.isEmpty()) RuntimeEnvironment.setQualifiers(q);
        String name = System.getProperty("activity", ""), link = System.getProperty("link", "");
        Intent intent;
        if (!link.isEmpty()) {
            // A link opened from outside the app (a browser): the H5 address + link, resolved through the manifest.
            android.content.Context ctx = RuntimeEnvironment.getApplication();
            intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(com.heytap.ocsp.client.constants.Constants.getBaseUrlH5() + link))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            // Flags 0; a null result means no manifest activity's filter takes this VIEW+BROWSABLE
            // address, and the run stops there.
            android.content.pm.ResolveInfo target = ctx.getPackageManager().resolveActivity(intent, 0);
            if (target == null) throw new IllegalStateException("no activity of the manifest takes " + intent.getData());
            name = target.activityInfo.name;
            intent.setClassName(ctx, name);
            System.out.println("link " + intent.getData() + " -> " + name);
        } else if (name.isEmpty()) {
            android.content.Context ctx = RuntimeEnvironment.getApplication();
            intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            com.heytap.ocsp.client.OCSPApplication.unsetValue = 1; // as SplashActivity leaves it for every later screen
        }
        Activity a = start(name, intent);
        java.util.ArrayDeque<String> taps = new java.util.ArrayDeque<>();
        // Empty entries are dropped: "go,,btn_confirm" queues go and btn_confirm, and an empty
        // -Dtaps= queues nothing at all.
        for (String t : System.getProperty("taps", "go,btn_confirm").split(",")) if (!t.isEmpty()) taps.add(t);
        // A screen that finishes itself (the splash routing, or after a tap), or a tap that opens a screen, hands on
        // to the screen it started; after a link, so does a screen that opens one on its own (MainActivity, a link's
        // page); otherwise what a screen opens on its own while it stays is not followed.
        for (int hop = 0; hop < 24; hop++) {
            // At most 24 hops, so screens that keep starting each other still end. First, starts
            // made by a screen that stays open, before any tap, are drained and discarded unless a
            // link is being followed, so only a tap's result is taken.
            if (!a.isFinishing() && link.isEmpty()) while (Shadows.shadowOf(a).getNextStartedActivity() != null) { }
            boolean tapped = !a.isFinishing() && tap(a, taps);
            Intent next = Shadows.shadowOf(a).getNextStartedActivity();
            // Starts made through the application context are recorded on the application's
            // shadow, not the activity's.
            if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                // A tap that opened nothing keeps this screen and tries the next queued tap on the
                // following hop.
                if (tapped) continue;
                break;
            }
            // Moves on only when the screen finished, a tap opened something, or a link is being
            // followed.
            if (!a.isFinishing() && !tapped && link.isEmpty()) break;
            System.out.println("activity " + name + " -> " + next.getComponent().getClassName());
            name = next.getComponent().getClassName();
            a = start(name, next);
        }
        View root = a.getWindow().getDecorView();
        System.out.println("activity " + name + " window " + root.getWidth() + "x" + root.getHeight());
        dump(root, 0);
        // The latest dialog can belong to an earlier screen, so it is printed only while it is
        // still showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), 0);
        }
        String png = System.getProperty("png", "");
        // A width of 0 means the window was never laid out, and nothing is drawn then.
        if (!png.isEmpty() && root.getWidth() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + png);
        }
    }

    /**
     * Clicks the next view of taps if this screen or its open dialog holds it (a pager is first swiped to its last
     * page, where a hidden start button shows): an id name, or "text:" and the text a view shows (its nearest clickable
     * parent is clicked); false when there is nothing to tap here.
     */
    private static boolean tap(Activity a, java.util.ArrayDeque<String> taps) throws Exception {
        // An empty queue gives an empty name, which skips both lookups, so false comes back.
        String t = taps.isEmpty() ? "" : taps.peek();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<View> roots = new java.util.ArrayList<>();
        // A showing dialog's window is searched first, so its view wins over one with the same id
        // underneath.
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.add(a.getWindow().getDecorView());
        // getIdentifier returns 0 for an unknown name, and 0 skips the id lookup; "text:" entries
        // are never looked up as ids.
        int id = t.isEmpty() || t.startsWith("text:") ? 0 : a.getResources().getIdentifier(t, "id", a.getPackageName());
        View v = null;
        for (View root : roots) {
            if (v == null && id != 0) v = root.findViewById(id);
            // For "text:Sign now", substring(5) leaves "Sign now" as the text searched for.
            if (v == null && t.startsWith("text:")) v = com.heytap.ocsp.client.testing.Screens.findText(root, t.substring(5));
        }
        while (v != null && t.startsWith("text:") && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null) return false;
        // The entry is consumed only once its view is found, so a queued tap waits for the screen
        // that holds it.
        taps.poll();
        if (!v.isShown()) swipeToEnd(a.getWindow().getDecorView());
        System.out.println("tap " + t);
        // Cleared so an earlier start made through the application is not taken for what this
        // click opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        v.performClick();
        // Ten idle rounds 100 ms apart, about one second, let the click's main-thread work and
        // server replies arrive.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        return true;
    }

    private static void swipeToEnd(View v) {
        if (v instanceof androidx.viewpager2.widget.ViewPager2) {
            androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) v;
            // Jumps straight to the last page (item 2 of a 3-page adapter) with no animation, then
            // idles so the page is laid out.
            pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
            ShadowLooper.idleMainLooper();
        } else if (v instanceof ViewGroup) {
            // Recurses through every child, so every pager in the tree is moved to its end.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) swipeToEnd(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Creates, starts and resumes the activity, then lets its main-thread work and server replies settle. */
    @SuppressWarnings("unchecked")
    private static Activity start(String name, Intent intent) throws Exception {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not in the build yet (exclude list in pom.xml); choose a screen with -Dactivity=<class>", e);
        }
        // setup() takes the activity through create, start, post-create, resume and visible.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // About two seconds of idling (20 rounds of 100 ms), then one more idle so work posted
        // during the last sleep runs too.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Starts the backend replacement (stubs/server) and the speech-recognition socket once and points the app at them
     * (Constants: local environment, its port; asr.AsrComponentParams: slp.asr.url).
     */
    static void startServer() throws java.io.IOException {
        // Guarded by the port property, so later calls in the same process leave the running
        // servers alone.
        if (System.getProperty("ocsp.server.port") == null) {
            System.setProperty("ocsp.server.port", String.valueOf(stubserver.StubServer.start(0)));
            System.setProperty("ocsp.env", "4");
            System.setProperty("slp.asr.url", stubserver.AsrSocket.start());
        }
    }

    private static void dump(View v, int depth) {
        // Views that are not VISIBLE are left out together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Two spaces of indent per level (depth 2 gives four spaces); the id is printed as its
        // number.
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) sb.append(" #").append(v.getId());
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
