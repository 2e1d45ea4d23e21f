/*
 * Builds file paths in the top activity's app-specific external pictures directory and saves
 * bitmaps there on a shared background executor. Each path builder creates the directory if it is
 * missing and returns null when the activity has no such directory. Each saver writes the bitmap,
 * hands the file to FileShareHelper.scanFile and shows a toast with the outcome. Path building
 * reads ActivityStack's top activity when the task runs, which may not be the activity on top when
 * the save was requested.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import app.network.callback.ResultCallback;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.LocalTime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.executor.ExecutorHolder;

public class ImageSaver {
    /**
     * One formatter is shared by every call. LocalTime.LOCAL_TIME supplies the locale for the
     * pattern.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", LocalTime.LOCAL_TIME);


    /**
     * The name is the local time in the pattern above followed directly by the milliseconds, then
     * ".jpg". Like the two builders below, it returns null when the top activity has no external
     * pictures directory.
     */
    public static String createImageFilePath() {
        File dir = ActivityStack.getInstance().getTopActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        }
        if (!dir.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator + timestampFormat.format(new Date()) + System.currentTimeMillis() + ".jpg";
    }

    public static String createTimedFilePath(String postFix) {
        File dir = ActivityStack.getInstance().getTopActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        } else {
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // For example, postFix "a.png" at millisecond count 12345 gives "<dir>/12345-a.png".
            return dir.getAbsolutePath() + File.separator + System.currentTimeMillis() + "-" + postFix;
        }
    }

    public static String createFilePath(String fileName) {
        File dir = ActivityStack.getInstance().getTopActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        } else {
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // fileName is appended exactly as given.
            return dir.getAbsolutePath() + File.separator + fileName;
        }
    }





    /**
     * Returns at once, with no toast, for a null bitmap. Otherwise the write happens later on the
     * executor, so the bitmap must not be recycled before the task runs.
     */
    public static void saveBitmapAsJpeg(final Context context, final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ExecutorHolder.getInstance().getExecutor().execute(new Runnable() {
            public void run() {
                // The name is only the millisecond count plus ".jpg", so two saves in the same
                // millisecond share a path and the later one overwrites the earlier.
                String path = System.currentTimeMillis() + ".jpg";
                String filePath = createFilePath(path);
                if (filePath == null) {
                    ToastUtil.showShortToast(context.getString(R.string.demo_screen_shot_save_failed));
                    return;
                }
                File file = new File(filePath);

                try {
                    // FileOutputStream truncates an existing file at this path.
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // The scan runs only after the stream is closed, so it sees the finished file.
                    FileShareHelper.scanFile(context, file);
                    ToastUtil.showShortToast(context.getString(R.string.demo_screen_shot_save_successfully));
                } catch (IOException e) {
                    ToastUtil.showShortToast(context.getString(R.string.demo_screen_shot_save_failed));
                }

            }
        });
    }

    /**
     * For a null bitmap, callback gets false at once on the caller's thread. Every other outcome
     * reaches it on the executor thread.
     */
    public static void saveBitmapAsPng(final Context context, final Bitmap bitmap, final ResultCallback callback) {
        if (bitmap == null) {
            callback.onResult(false);
            return;
        }

        ExecutorHolder.getInstance().getExecutor().execute(new Runnable() {
            public void run() {
                String path = System.currentTimeMillis() + ".jpg";
                String filePath = createFilePath(path);
                if (filePath == null) {
                    ToastUtil.showShortToast(context.getString(R.string.demo_screen_shot_save_failed));
                    callback.onResult(false);
                    return;
                }
                File file = new File(filePath);

                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    FileShareHelper.scanFile(context, file);
                    // On success the callback runs before the toast. The failure paths show the
                    // toast first.
                    callback.onResult(true);
                    ToastUtil.showShortToast(context.getString(R.string.demo_screen_shot_save_successfully));
                } catch (IOException e) {
                    ToastUtil.showShortToast(context.getString(R.string.demo_screen_shot_save_failed));
                    callback.onResult(false);
                }

            }
        });
    }
}
