/*
 * Reads CloudConfigEntity rows from a per-config SQLite file named after the last segment of the
 * config's path. A query first checks the config status, opens the database lazily only if the
 * file exists, filters by the query parameters, and then closes the handle once no other query is
 * running. A shared counter and the object's monitor make sure overlapping queries never close a
 * handle another is still using. onConfigChanged switches to a new file that is already present
 * or, for version -1, schedules saving it, and records the new version and path for the next open.
 */
package com.heytap.nearx.tangramconfig.impl

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.heytap.nearx.tangramconfig.bean.CloudConfig
import com.heytap.nearx.tangramconfig.bean.CloudConfigEntity
import com.heytap.nearx.tangramconfig.bean.ConfigStatus
import com.heytap.nearx.tangramconfig.bean.QueryParams
import com.heytap.nearx.tangramconfig.observable.Scheduler
import provider.DataProvider
import db.DbHelper
import utils.CloudLogger
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class EntityDBProvider(private val context: Context, private val configTrace: CloudConfig) :
    DataProvider<CloudConfigEntity> {
    private val tag = "EntityDBProvider"
    /**
     * Holds only the file name, never a full path; it is set at construction and refreshed by
     * ensureDatabase and onConfigChanged.
     */
    private var configName = ""
    @Volatile
    private var database: SQLiteDatabase? = null
    /**
     * Number of queries between their open step and their close step; the handle is closed only
     * when this drops to zero.
     */
    private val activeQueries = AtomicInteger(0)

    init {
        configName = resolveFileName(configTrace.path)
    }

    private fun queryByParams(params: QueryParams): List<CloudConfigEntity> {
        // Exact parameters take priority: when any are present, likeParams are ignored entirely.
        return when {
            params.exactParams.isNotEmpty() -> queryWithOperator("=", params.exactParams)
            params.likeParams.isNotEmpty() -> queryWithOperator("LIKE", params.likeParams)
            else -> queryDatabase(null, null)
        }
    }

    private fun queryWithOperator(
        operator: String,
        map: Map<String, String>
    ): List<CloudConfigEntity> {
        // Keys go into the SQL text and values are bound as arguments; keys ["a","b"] with "="
        // give "a = ? and b = ?", and both lists come from the same map, so they stay in the same
        // order.
        val selection = map.keys.joinToString(" $operator ? and ") { "$it" } + " $operator ?"
        return if (operator == "LIKE") {
            // Each value is wrapped in %, so "US" matches any column value containing "US".
            queryDatabase(selection, map.values.map { "%$it%" }.toTypedArray())
        } else {
            queryDatabase(selection, map.values.toTypedArray())
        }
    }

    private fun closeDatabase() {
        database?.close()
        database = null
    }

    private fun resolveFileName(path: String): String {
        return if (path.isEmpty()) "" else File(path).name
    }

    private fun ensureDatabase() {
        if (database == null && ConfigStatus.isAvailable(configTrace.status)) {
            // The name is re-read from the current path on every open, so a path recorded by
            // onConfigChanged takes effect the next time the database is reopened.
            configName = resolveFileName(configTrace.path)
            CloudLogger.e(tag, "ensureDatabase ,configName : $configName")
            if (configName.isNotEmpty()) {
                val databasePath = context.getDatabasePath(configName)
                // Opens only when the file is already present on disk, or when no path object is
                // returned.
                if (databasePath == null || databasePath.exists()) {
                    openDatabase()
                }
            }
        }
    }

    private fun openDatabase() {
        if (database == null) {
            synchronized(this) {
                if (database == null) {
                    // Double-checked under the monitor so concurrent callers create a single
                    // helper and handle.
                    database = DbHelper(context, configName, 1).writableDatabase
                }
            }
        }
    }

    @SuppressLint("Range")
    private fun queryDatabase(selection: String?, selectionArgs: Array<String>?): List<CloudConfigEntity> {
        val results = mutableListOf<CloudConfigEntity>()

        // With no open database the cursor is null and an empty list is returned, for example when
        // the file does not exist yet.
        val cursor = database?.query("hey_config", null, selection, selectionArgs, null, null, null)

        if (cursor == null) return results

        while (cursor.moveToNext()) {
            with(cursor) {
                // Columns are looked up by name on every row; any exception here propagates to
                // queryEntities, which logs it and returns an empty list.
                val data1 = getString(getColumnIndex("data1"))
                val data2 = getString(getColumnIndex("data2"))
                val data3 = getString(getColumnIndex("data3"))
                val data4 = getString(getColumnIndex("data4"))
                val data5 = getString(getColumnIndex("data5"))
                val data6 = getString(getColumnIndex("data6"))
                val data7 = getString(getColumnIndex("data7"))
                val data8 = getString(getColumnIndex("data8"))
                val data9 = getString(getColumnIndex("data9"))
                val data10 = getString(getColumnIndex("data10"))
                val data11 = getString(getColumnIndex("data11"))
                val data12 = getString(getColumnIndex("data12"))
                val data13 = getString(getColumnIndex("data13"))
                val data14 = getString(getColumnIndex("data14"))
                val data15 = getString(getColumnIndex("data15"))
                val data16 = getString(getColumnIndex("data16"))
                val data17 = getString(getColumnIndex("data17"))
                val data18 = getString(getColumnIndex("data18"))
                val data19 = getString(getColumnIndex("data19"))
                val data20 = getString(getColumnIndex("data20"))

                results.add(
                    CloudConfigEntity(
                        0L,
                        data1 = data1,
                        data2 = data2,
                        data3 = data3,
                        data4 = data4,
                        data5 = data5,
                        data6 = data6,
                        data7 = data7,
                        data8 = data8,
                        data9 = data9,
                        data10 = data10,
                        data11 = data11,
                        data12 = data12,
                        data13 = data13,
                        data14 = data14,
                        data15 = data15,
                        data16 = data16,
                        data17 = data17,
                        data18 = data18,
                        data19 = data19,
                        data20 = data20
                    )
                )
            }
        }

        cursor.close()
        return results
    }

    fun queryEntities(queryParams: QueryParams): List<CloudConfigEntity> {
        // An unavailable config returns early without touching the counter, so the finally block
        // never decrements it.
        if (!ConfigStatus.isAvailable(configTrace.status)) {
            return emptyList()
        }
        try {
            synchronized(this) {
                // The increment happens under the same lock as the decrement-and-close check. With
                // two overlapping queries, the first to finish moves the counter from 2 to 1 and
                // leaves the database open; the second moves it to 0 and closes it.
                activeQueries.incrementAndGet()
                ensureDatabase()
            }
            return queryByParams(queryParams).takeIf { it.isNotEmpty() } ?: emptyList()
        } catch (e: Exception) {
            CloudLogger.e(tag, "queryEntities error ,message : ${e.message}")
            return emptyList()
        } finally {
            synchronized(this) {
                if (activeQueries.decrementAndGet() <= 0) {
                    closeDatabase()
                }
            }
        }
    }

    override fun onConfigChanged(configId: String, version: Int, path: String) {
        val fileName = resolveFileName(path)
        CloudLogger.e(tag, "onConfigChanged ,path : $path")
        // Switching requires a new, non-empty name whose file already exists; the open handle is
        // not closed here, so the new file is used after the current one is next closed and
        // reopened.
        if (fileName.isNotEmpty() && fileName != configName &&
            context.getDatabasePath(fileName)?.exists() == true
        ) {
            // the database file is already in place: switch to it
            configName = fileName
        } else if (version == -1) {
            // With version -1 and no switch, the file at path is handed to the file store with
            // version 1, on the scheduler rather than the caller's thread.
            Scheduler.execute(Runnable {
                configTrace.fileStore.saveFile(configId, 1, File(path))
            })
        }
        // The version and path are recorded so that ensureDatabase derives its file name from the
        // new path on the next open.
        if (configTrace.version != version || configTrace.path != path) {
            configTrace.version = version
            configTrace.path = path
        }
    }
}
