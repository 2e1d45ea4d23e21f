package com.heytap.ocsp.client.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/** Finds what a screen shows while the app's calls run on their threads. */
public final class Screens {
    private Screens() {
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
        View found = findText(root, text);
        if (found == null) {
            dump(root, "");
        }
        return found;
    }

    /** Prints the view tree (class, id, visibility, text) to stdout, to tell why a text did not show. */
    private static void dump(View v, String indent) {
        String id = v.getId() > 0 ? Integer.toHexString(v.getId()) : "-";
        try {
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
        } catch (RuntimeException ignored) {
            // no name for this id
        }
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " h=" + v.getHeight()
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
