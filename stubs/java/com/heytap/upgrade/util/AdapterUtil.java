package com.heytap.upgrade.util;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the upgrade SDK's storage helper (the maker's upgrade SDK, not to be had here).
 */
public class AdapterUtil {
    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }
}
