/*
 * Turns a downloaded gzip config into a database file at the path CloudPaths.build gives for the
 * item's name, version and type, then checks that SQLite can open it. execute runs decompress and
 * then verifyDatabase, and returns the outcome paired with that path, so the path comes back even
 * when the check fails. The decompressing flag is set when extraction starts and is cleared only
 * once the database opens without throwing, which lets a second call on the same task reuse an
 * existing target file.
 */
package com.heytap.nearx.tangramconfig.datasource.task

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import cloudtask.PathBuilder.CloudPaths
import cloudtask.Task
import com.heytap.nearx.tangramconfig.bean.ConfigItem
import com.heytap.nearx.tangramconfig.bean.bufferSink
import com.heytap.nearx.tangramconfig.bean.gzip
import com.heytap.nearx.tangramconfig.bean.sink
import com.heytap.nearx.tangramconfig.bean.source
import com.heytap.nearx.tangramconfig.datasource.DirConfig
import com.heytap.nearx.tangramconfig.stat.TaskStat
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 描述：处理数据库，解压、校验、保存至目录
 */
internal class DatabaseHandleCloudTask(private val dirConfig: DirConfig, private val data: CloudResult,private val statInterface: TaskStat?): Task<CloudResult, Pair<Boolean,String>>{
    /**
     * Resolved on first use, so data.configItem() must be non-null by then or the !! throws
     * NullPointerException.
     */
    private val configItem: ConfigItem by lazy {
        data.configItem()!!
    }
    private val mLogic by lazy {
        DatabaseHandleCloudTaskLogic(this)
    }
    private var decompressing = AtomicBoolean(false)

    /**
     * The same inputs always give the same path, so decompress and the Pair returned by execute
     * refer to one target file.
     */
    private fun buildPath(): String{
        return CloudPaths.build(dirConfig,configItem.name(),configItem.version(),configItem.type())
    }

    override fun execute(): Pair<Boolean,String>{
        val file = decompress(data)
        // A null file from decompress, caused by a failed download or an extraction error, maps to
        // false without opening anything.
        val result = file?.let { verifyDatabase(it) } ?: false
        return Pair(result,buildPath())
    }

    /**
     * 解压文件
     */
    private fun decompress(result: CloudResult): File?{
        // An unsuccessful download is not extracted, and execute then reports false.
        if(!result.isSuccess()){
            return null
        }
        statInterface?.recordStep(2)
        Log.e("CloudConfig-decompress","decompress 解压操作正式开始")
        // Succeeds only while the flag is clear; false means extraction is already marked as in
        // progress.
        val canDecompress = decompressing.compareAndSet(false, true)
        val targetPath = buildPath()
        val targetFile = File(targetPath)
        // When extraction is already marked and the target exists, the downloaded archive is
        // discarded and the existing file is returned.
        if(!canDecompress&&targetFile.exists()){
            File(result.path()!!).apply { if(this.exists())this.delete() }
            return targetFile
        }
        // The parent directories must exist before the sink can create the target file.
        targetFile.parentFile?.apply { if(!this.exists())this.mkdirs()}
        Log.e("CloudConfig-decompress","decompress 开始提取文件")
        try {
            Log.e("CloudConfig-decompress","decompress 文件"+result.path()!!)
            val sourceDesc = targetFile.sink().bufferSink()
            val zipSource = File(result.path()!!).source().gzip()
            sourceDesc.h0(zipSource)
            sourceDesc.flush()
            sourceDesc.close()
            zipSource.close()
            // The compressed download is deleted only after both streams close, so it is kept if
            // any step above throws.
            File(result.path()!!).apply { if(this.exists())this.delete() }
            Log.e("CloudConfig-decompress","decompress 所有解压操作结束")
            return targetFile
        }catch (e: Exception){
            // Any exception is reported and becomes a null file, which makes the result false.
            statInterface?.recordError(e)
            return null
        }
    }

    /**
     * 校验数据库
     */
    private fun verifyDatabase(targetFile: File): Boolean {
        if (targetFile.exists()) {
            //校验
            statInterface?.recordStep(3)
            var database: SQLiteDatabase? = null
            try {
                // Opening read-only is the whole check: a file SQLite cannot open throws
                // SQLException and yields false.
                targetFile.setWritable(true)
                database = SQLiteDatabase.openDatabase(
                    targetFile.absolutePath,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )
                // Extraction is marked finished once openDatabase returns without throwing.
                this.decompressing.set(false)
                if (database?.isOpen == true) {
                    database.close()
                    statInterface?.recordStepResult(4,buildPath())
                    return true
                }
            } catch (e: SQLException) {
                statInterface?.recordError(e)
            }
        }
        return false
    }
    /**
     * Returns whatever DatabaseHandleCloudTaskLogic.getResult gives for this task.
     */
    fun awaitResult() = mLogic.getResult()
}
