/*
 * Resolves the app-specific movies directory of the top activity on external storage, creating it
 * when absent, and builds timestamped .mp4 paths inside it. It also copies bytes to a destination,
 * either from a ParcelFileDescriptor or from any stream. The descriptor overload opens both files
 * and delegates to the stream overload, then closes the descriptor whether or not copying fails.
 */
package com.heytap.ocsp.client.utils;

import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.ActivityStack;

public class VideoUtil {
    /**
     * The pattern gives hyphen-separated names from year down to second, so two files generated
     * within the same second get the same path.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public static String getVideoDirectory(){
        File file = ActivityStack.getInstance().getTopActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String generateVideoFile(){
        File file = ActivityStack.getInstance().getTopActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator + simpleDateFormat.format(new Date()) + ".mp4";
    }

    public static void copy(ParcelFileDescriptor fdr, File dst) throws IOException {

        try (InputStream in = new FileInputStream(fdr.getFileDescriptor())) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                copy(in, out);
            }
        }finally {
            // Runs after try-with-resources has closed both streams, and runs even when the copy
            // throws, so the descriptor is always released.
            fdr.close();
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads up to 4096 bytes at a time; read may return fewer, so only the first len bytes are
        // written, and -1 marks end of stream. Neither stream is closed here; the caller owns
        // them.
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }
}
