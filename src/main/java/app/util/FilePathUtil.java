package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * A file-system path for a uri the pickers return.
 */
public class FilePathUtil {

    /**
     * A file uri gives its path; a content uri gives the path the media store records for it, else
     * a copy of its content in the app's cache (named after the document). Null when none can be had.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && !TextUtils.isEmpty(cursor.getString(index)) && new File(cursor.getString(index)).exists()) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            OcspLog.logError("query path of " + uri + " failed: " + e);
        }
        String name;
        try {
            name = UriFileUtils.queryDisplayName(resolver, uri);
        } catch (RuntimeException e) {
            name = null;
        }
        if (name != null) {
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = uri.getLastPathSegment() == null ? String.valueOf(System.currentTimeMillis()) : new File(uri.getLastPathSegment()).getName();
        }
        File dir = new File(context.getCacheDir(), "uri");
        dir.mkdirs();
        File copy = new File(dir, name);
        try {
            UriFileUtils.copyUriToFile(resolver, uri, copy);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            OcspLog.logError("copy of " + uri + " failed: " + e);
            return null;
        }
    }
}
