/*
 * A static-only helper: the private constructor prevents instances, and its one method turns a
 * menu item's text into a short toast on the given activity.
 */
package com.heytap.ocsp.client.delegate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

/**
 * Shows what a selected menu item does, for screens whose ActivityConfig asks for it.
 */
public final class MenuDelegate {

    private MenuDelegate() {
    }

    /**
     * The item's content description, or its title when it has none; an item with neither shows
     * nothing.
     */
    public static void showDescription(Activity activity, MenuItem menuItem) {
        CharSequence description = menuItem.getContentDescription();
        // TextUtils.isEmpty treats null and an empty string the same, so an item with an empty
        // description still falls back to its title.
        if (TextUtils.isEmpty(description)) {
            description = menuItem.getTitle();
        }
        if (!TextUtils.isEmpty(description)) {
            Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
        }
    }
}
