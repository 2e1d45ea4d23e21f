package files;

import android.text.TextUtils;

import java.io.File;

/**
 * Removes local files the app made (screenshots, copies for upload).
 */
public class FileHelper {

    /**
     * Returns true when the file is gone afterwards; an empty path or a missing file does nothing.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
