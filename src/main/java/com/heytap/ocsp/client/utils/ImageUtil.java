package com.heytap.ocsp.client.utils;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.ActivityStack;

public class ImageUtil {

    /**
     * SimpleDateFormat holds mutable state, so calls on this shared instance must not overlap
     * across threads.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * Returns a path, without creating the file, in the top activity's app-specific Pictures
     * directory, or null if that directory is unavailable. The name is the local time as
     * yyyy-MM-dd-HH-mm-ss.jpg, so two calls in the same second get the same path.
     */
    public static String generateImageFile() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        File imageStorageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (imageStorageDir == null) {
            return null;
        }
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        String fileName = simpleDateFormat.format(new Date()) + ".jpg";
        return imageStorageDir.getAbsolutePath() + File.separator + fileName;
    }

}
