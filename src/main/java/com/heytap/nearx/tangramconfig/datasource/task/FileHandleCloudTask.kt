/*
 * Extracts a downloaded gzip config into a plain file at the path built from the item's name and
 * version, with the type fixed at 2, and checks that the file exists and is readable. Unlike the
 * database task, execute always returns the target path. Extraction and verification problems
 * reach only the TaskStat, so callers must check the file themselves. The decompressing flag is
 * set before extraction and cleared in verifyFile when the target exists.
 */
package com.heytap.nearx.tangramconfig.datasource.task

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
import java.sql.SQLException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 描述：处理文件配置，解压、校验
 */
internal class FileHandleCloudTask(private val dirConfig: DirConfig, private val data: CloudResult, private val statInterface: TaskStat?): Task<CloudResult, String> {
    private val configItem: ConfigItem by lazy {
        data.configItem()!!
    }
    private val mLogic by lazy {
        FileHandleCloudTaskLogic(this)
    }
    private var decompressing = AtomicBoolean(false)

    private fun buildPath(): String{
        // Type 2 is passed whatever configItem.type() holds, so every config handled here lands
        // under the same type path.
        return CloudPaths.build(dirConfig,configItem.name(),configItem.version(),2)
    }

    override fun execute(): String{
        val file = decompress(data)
        verifyFile(file)
        return file.absolutePath
    }

    /**
     * 解压文件
     */
    private fun decompress(result: CloudResult): File{
        val targetPath = buildPath()
        val targetFile = File(targetPath)
        // On an unsuccessful result nothing is written, and the target path is still returned even
        // if no file is there.
        if(result.isSuccess()){
            statInterface?.recordStep(2)
            val canDecompress = decompressing.compareAndSet(false, true)
            // If extraction is already marked and the target exists, the download is dropped and
            // the existing file is reused.
            if(!canDecompress&&targetFile.exists()){
                File(result.path()!!).apply { if(this.exists())this.delete() }
                return targetFile
            }
            try {
                val sourceDesc = targetFile.sink().bufferSink()
                val zipSource = File(result.path()!!).source().gzip()
                sourceDesc.h0(zipSource)
                sourceDesc.flush()
                sourceDesc.close()
                zipSource.close()
                File(result.path()!!).apply { if(this.exists())this.delete() }
            }catch (e: Exception){
                // Errors are only recorded; the partly written or missing target is still returned
                // to execute.
                statInterface?.recordError(e)
            }
        }
        return targetFile
    }

    /**
     * 校验存在性
     */
    private fun verifyFile(targetFile: File) {
        if (targetFile.exists()) {
            //校验
            statInterface?.recordStep(3)
            try {
                targetFile.setWritable(true)
                // Reached only when the target exists; it resets the flag so a later decompress on
                // this task extracts again.
                this.decompressing.set(false)
                // Readability decides only whether step 4 is recorded, because verifyFile returns
                // nothing.
                if (targetFile.canRead()) {
                    statInterface?.recordStepResult(4,buildPath())
                }
            } catch (e: SQLException) {
                statInterface?.recordError(e)
            }
        }
    }
    fun awaitResult() = mLogic.getResult()
}
