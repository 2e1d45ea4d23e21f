// Stand-in for the task provider of the OLC log service (another app, content://com.oplus.olc.TaskInfoProvider,
// not to be had here): the tables task_info and commit_info, one JSON "content" column per task, kept in memory and
// filled by LogCoreService.
package com.oplus.olc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TaskInfoProvider extends ContentProvider {
    public static final String AUTHORITY = "com.oplus.olc.TaskInfoProvider";
    public static final String TASK_INFO = "task_info";
    public static final String COMMIT_INFO = "commit_info";

    private static final Map<String, Map<String, String>> TABLES = new ConcurrentHashMap<>();

    static {
        TABLES.put(TASK_INFO, new ConcurrentHashMap<>());
        TABLES.put(COMMIT_INFO, new ConcurrentHashMap<>());
    }

    public static Uri uri(String table) {
        return Uri.parse("content://" + AUTHORITY + "/" + table);
    }

    /** Stores the row of a task; every change of a task is told to the observers of task_info. */
    static void put(Context context, String table, String taskUUID, String content) {
        TABLES.get(table).put(taskUUID, content);
        context.getContentResolver().notifyChange(uri(TASK_INFO), null);
    }

    static String get(String table, String taskUUID) {
        return TABLES.get(table).get(taskUUID);
    }

    static void remove(Context context, String taskUUID) {
        for (Map<String, String> table : TABLES.values()) {
            table.remove(taskUUID);
        }
        context.getContentResolver().notifyChange(uri(TASK_INFO), null);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Selection "taskUUID=?" picks one task; without it every row of the table is returned. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Map<String, String> table = TABLES.get(uri.getLastPathSegment());
        if (table == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"taskUUID", "content"});
        if (selection != null && selection.startsWith("taskUUID") && selectionArgs != null && selectionArgs.length > 0) {
            String content = table.get(selectionArgs[0]);
            if (content != null) {
                cursor.addRow(new Object[]{selectionArgs[0], content});
            }
        } else {
            for (Map.Entry<String, String> row : table.entrySet()) {
                cursor.addRow(new Object[]{row.getKey(), row.getValue()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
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
