/*
 * Deletes and measures the app's external files and cache directories. The two async methods hand
 * their work to the shared executor from ExecutorHolder. That work empties the tree with
 * deleteRecursively and then reports true through the ResultCallback on the executor's thread, but
 * only if NetworkUtil.isContextValid still accepts the context. getCacheSize sums getFileSize over
 * the same directory pair that clearAllCacheAsync empties.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.executor.ExecutorHolder;
import app.network.callback.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheManager {

    public static void clearCacheAsync(Context appContext, File cacheDir, ResultCallback cacheListener) {
        ExecutorHolder.getInstance().getExecutor().execute(() ->
                clearFileAndNotify(cacheDir, appContext, cacheListener)
        );
    }

    public static void clearAllCacheAsync(Context appContext, ResultCallback cacheListener) {
        ExecutorHolder.getInstance().getExecutor().execute(() ->
                clearAllAndNotify(appContext, cacheListener)
        );
    }

    /**
     * Removes every plain file under target and recurses into subdirectories, but never calls
     * delete on a directory, so the directory tree itself remains. A null target, or a directory
     * whose listing is null, is a no-op.
     */
    public static void deleteRecursively(File target) {
        if (target == null) {
            return;
        }
        if (target.isDirectory()) {
            File[] files = target.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file == null) {
                    continue;
                }
                if (file.isDirectory()) {
                    deleteRecursively(file);
                } else if (file.exists()) {
                    file.delete();
                }
            }
        } else if (target.exists()) {
            target.delete();
        }
    }

    public static long getCacheSize(Context appContext) {
        long size = 0;
        for (File file : getCacheDirs(appContext)) {
            size += getFileSize(file);
        }
        return size;
    }

    /**
     * Adds up file lengths recursively; a null target or an unlistable directory counts as 0, and
     * directory entries themselves add nothing. Example: a folder holding a 100-byte file and a
     * subfolder with a 50-byte file yields 150.
     */
    public static long getFileSize(File target) {
        long size = 0;
        if (target == null) {
            return 0;
        }
        if (target.isDirectory()) {
            File[] files = target.listFiles();
            if (files == null) {
                return size;
            }
            for (File file : files) {
                if (file == null) {
                    continue;
                }
                if (file.isDirectory()) {
                    size += getFileSize(file);
                } else {
                    size += file.length();
                }
            }
        } else {
            size += target.length();
        }
        return size;
    }

    /**
     * getExternalFilesDir and getExternalCacheDir can return null when external storage is
     * unavailable; null entries stay in the list, and the null checks in deleteRecursively and
     * getFileSize skip them.
     */
    private static List<File> getCacheDirs(Context context) {
        File getFilesDir = context.getExternalFilesDir(null);
        File getCacheDir = context.getExternalCacheDir();
        Log.e("getFiles", "filesDir=" + getFilesDir + "  cacheDir=" + getCacheDir);

        List<File> dirs = new ArrayList<>();
        dirs.add(getFilesDir);
        dirs.add(getCacheDir);
        return dirs;
    }

    private static void clearFileAndNotify(File target, Context context, ResultCallback cacheListener) {
        deleteRecursively(target);
        // If the context check fails, the listener is never called, not even with false.
        if (NetworkUtil.isContextValid(context)) {
            cacheListener.onResult(true);
        }
    }

    private static void clearAllAndNotify(Context appContext, ResultCallback cacheListener) {
        for (File file : getCacheDirs(appContext)) {
            deleteRecursively(file);
        }
        if (NetworkUtil.isContextValid(appContext)) {
            cacheListener.onResult(true);
        }
    }
}
