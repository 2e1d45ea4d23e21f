package permission;

import android.Manifest;
import android.os.Build;

/**
 * The runtime permissions the screens ask for together.
 */
public class PermissionGroups {

    /**
     * Reading and writing shared storage (log files and documents the user attaches): from Android 13 on the
     * system grants only the media permissions for shared pictures and videos.
     */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return getMediaPermissions();
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Reading pictures and videos: the media permissions from Android 13 on, storage before.
     */
    public static String[] getMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return getStoragePermissions();
    }

    /**
     * Recording the screen with sound.
     */
    public static String[] getRecordPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    /**
     * Picking a picture from the gallery: the image permission from Android 13 on, storage before.
     */
    public static String[] getAlbumPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static String[] getCameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }
}
