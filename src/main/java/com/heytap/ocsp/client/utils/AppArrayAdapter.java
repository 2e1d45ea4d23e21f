/*
 * Adds nothing to ArrayAdapter of PackageInfo; the base class lays each row out with the layout
 * resource passed in.
 */
package com.heytap.ocsp.client.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.ArrayAdapter;

/**
 * Rows of installed apps; the screen that makes it draws each row.
 */
public class AppArrayAdapter extends ArrayAdapter<PackageInfo> {

    public AppArrayAdapter(Context context, int resource) {
        super(context, resource);
    }
}
