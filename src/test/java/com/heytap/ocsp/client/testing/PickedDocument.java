/*
 * A ContentProvider that stands in for the media documents provider, so the app can open files as
 * if they came from the system picker. serve records a file and its MIME type under a made-up
 * document URI and registers the provider for that authority. The app's getType, openFile and
 * query calls then answer from the two static maps. insert, delete and update do nothing.
 */
package com.heytap.ocsp.client.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/** The system picker's side: files, with their types, as documents of the media documents provider. */
public class PickedDocument extends ContentProvider {
    /**
     * The maps are static because Robolectric builds its own provider instance; every instance
     * reads the same entries, and entries stay until the JVM ends.
     */
    static final Map<Uri, File> files = new HashMap<>();
    static final Map<Uri, String> types = new HashMap<>();

    /** Serves file as a picked document and returns its address. */
    public static Uri serve(File picked, String mimeType) {
        // The document id is the MIME type's part before "/", then ":", then the file name,
        // encoded; for example "image/png" and "a.png" give ".../document/image%3Aa.png".
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/" + Uri.encode(mimeType.split("/")[0] + ":" + picked.getName()));
        files.put(uri, picked);
        types.put(uri, mimeType);
        // Registering again on each serve is harmless, since the lookups use the static maps.
        Robolectric.setupContentProvider(PickedDocument.class, "com.android.providers.media.documents");
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return types.get(uri);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only read access is given; any mode argument is ignored.
        return ParcelFileDescriptor.open(files.get(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The single row is built from the requested projection, so the column order follows the
        // caller.
        File file = files.get(uri);
        String type = getType(uri);
        MatrixCursor c = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        // DATA gives the path, SIZE the length, DISPLAY_NAME the name and MIME_TYPE the type; any
        // other column gets the number 1.
        for (int i = 0; i < row.length; i++)
            row[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? file.getPath() : projection[i].equals(MediaStore.MediaColumns.SIZE)
                    ? file.length() : projection[i].equals(MediaStore.MediaColumns.DISPLAY_NAME) ? file.getName()
                    : projection[i].equals(MediaStore.MediaColumns.MIME_TYPE) ? type : 1; // the id, dates and duration are numbers
        c.addRow(row);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
