/*
 * View helpers for Robolectric tests whose screens fill from the app's background calls. findText
 * searches the view tree; awaitText and await idle the main looper and sleep so other threads can
 * progress. tap, tapRow, tapText and tapAt act like a user and first check, through onScreen, that
 * the target is shown, sized and inside the window. Failures surface as AssertionError, except
 * that awaitText returns null, so callers check its result themselves.
 */
package com.heytap.ocsp.client.testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/** Finds what a screen shows while the app's calls run on their threads. */
public final class Screens {
    private Screens() {
    }

    /** The first view under root showing exactly text, or null. */
    public static View findText(View root, String text) {
        // Only an exact match of the whole text on a shown view counts; the tree is searched depth
        // first, in child order.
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
        // At most 100 rounds of 50 ms, about five seconds of real time. Each round runs the main
        // looper's due tasks and then sleeps, so network threads can post their results.
        for (int i = 0; i < 100 && findText(root, text) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A last lookup after the loop returns null on timeout instead of throwing.
        return findText(root, text);
    }

    /**
     * Taps v as a user would: refused (AssertionError) when v is not shown, has no size, or stays outside its
     * window after its scrolling parents bring it into view.
     */
    public static View tap(View v) {
        onScreen(v);
        v.performClick();
        return v;
    }

    /** Taps the row that holds v (a text found on it): the nearest of v and its parents that takes taps. */
    public static View tapRow(View v) {
        // Climbs until some view has a click listener, so a text inside a row taps the row itself.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return tap(v);
    }

    /** Taps the middle of part in the text, as a finger does; refused when the text does not show part. */
    public static void tapText(TextView v, String part) {
        // at is the middle offset of part; for example, "Read the terms" with part "terms" gives
        // start 9 and at 9 + 5 / 2 = 11.
        int start = v.getText().toString().indexOf(part), at = start + part.length() / 2;
        if (start < 0) {
            throw new AssertionError("no \"" + part + "\" in \"" + v.getText() + "\"");
        }
        Layout layout = v.getLayout();
        int line = layout.getLineForOffset(at);
        // The x and y come from the text layout, so the padding is added to turn them into the
        // view's own coordinates; y is the middle of the line.
        tapAt(v, layout.getPrimaryHorizontal(at) + v.getTotalPaddingLeft(),
                (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + v.getTotalPaddingTop());
    }

    /**
     * Touches v at (x, y) of its own bounds as a finger taps (a link in a text, a row of a wheel), refused as tap
     * refuses; then the screen draws its frames for half a second, so what the touch set turning comes to rest.
     */
    public static void tapAt(View v, float x, float y) {
        onScreen(v);
        // The point must lie inside the view's own bounds.
        if (x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            throw new AssertionError("outside " + v + ": " + x + "," + y);
        }
        long t = SystemClock.uptimeMillis();
        // The down and up share the same point and are 50 ms apart, a short tap rather than a long
        // press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        View root = v.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms, about half a second; drawing into an offscreen canvas each frame
        // lets animations that advance on draw come to rest.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(frame);
        }
    }

    private static void onScreen(View v) {
        if (v == null || !v.isShown()) {
            throw new AssertionError("not shown: " + v);
        }
        // Running the looper first lets pending layout give the view its size before the size
        // check.
        ShadowLooper.idleMainLooper();
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            throw new AssertionError("no size: " + v);
        }
        // Asks the scrolling parents to bring the whole view into sight at once, before its
        // visible part is measured.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect r = new Rect();
        View root = v.getRootView();
        // The view counts as on screen only when a non-empty part of it is visible and falls
        // within the root's bounds.
        if (!v.getGlobalVisibleRect(r) || r.isEmpty() || !r.intersect(0, 0, root.getWidth(), root.getHeight())) {
            throw new AssertionError("off screen: " + v);
        }
    }

    /** Runs the main looper (and its clock) until s gives a value other than null or false; that value. */
    public static <T> T await(Supplier<T> s) throws InterruptedException {
        // 200 rounds, each moving the looper clock 20 ms and sleeping 25 ms; delayed posts fire as
        // the clock moves, so a 200 ms delay takes ten rounds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = s.get();
            // Boolean.FALSE counts as not ready, so one method serves both true/false conditions
            // and lookups that return an object.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(25);
        }
        // The last toast is added to the timeout message because the app reports many errors by
        // toast.
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }
}
