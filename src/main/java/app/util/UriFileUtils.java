/*
 * Helpers that work with content addressed by a Uri through a ContentResolver: copying it into a
 * local file, reading it as text, or querying its display name. The copy and read paths open a
 * read-only file descriptor on the Uri, wrap it in a FileInputStream and close the stream and then
 * the descriptor in finally. copyStream is the shared byte loop and leaves closing to its caller.
 */
package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.io.StreamReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileUtils {

    public static void copyUriToFile(ContentResolver contentResolver, Uri uri, File file) throws IOException {

        // "r" opens read-only; openFileDescriptor throws FileNotFoundException when the Uri cannot
        // be opened.
        ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "r");
        FileInputStream instream = new FileInputStream(pfd.getFileDescriptor());
        FileOutputStream outstream = new FileOutputStream(file);

        try {
            copyStream(instream, outstream);
        } finally {
            // Close the streams
            outstream.close();
            // The input stream closes before the descriptor it wraps, and the descriptor closes
            // last.
            instream.close();
            pfd.close();
        }
    }

    public static void copyStream(InputStream instream, OutputStream outstream) throws IOException {
        // Reads in 4096-byte chunks until read returns -1, writing only bytesRead each time. For
        // example, 10000 bytes are written as 4096, 4096 and 1808. Neither stream is closed here.
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = instream.read(buffer)) != -1) {
            outstream.write(buffer, 0, bytesRead);
        }
    }

    public static String queryDisplayName(ContentResolver contentResolver, Uri uri) {
        // Asks for three columns but returns only the display name; the empty string comes back
        // when the cursor is null or has no rows. getColumnIndexOrThrow throws when a column is
        // missing.
        Cursor cursor = contentResolver.query(uri, new String[]{
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DISPLAY_NAME
        }, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            final String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
            int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            long size = cursor.getLong(sizeIndex);
            final String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
            cursor.close();
            OcspLog.logDebug("===== FILE   \nDISPLAY_NAME=" + name);
            return name;
        }
        if (cursor != null) {
            cursor.close();
        }
        return "";
    }

    public static String readUriAsString(ContentResolver contentResolver, Uri uri) throws IOException {

        ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "r");
        FileInputStream instream = new FileInputStream(pfd.getFileDescriptor());
        // The empty string is returned when readToString throws; the stream and descriptor still
        // close in finally.
        String text = "";
        try {
            text = StreamReader.readToString(instream);
        } catch (Exception e) {
        } finally {
            // Close the streams
            instream.close();
            pfd.close();
        }
        return text;
    }
}
