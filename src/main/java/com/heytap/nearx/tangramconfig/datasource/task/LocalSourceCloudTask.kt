/*
 * Reads a config package from an InputStream. It pulls header fields and two byte blocks from the
 * stream and checks them with SignatureVerifier against publicKey. It then either reuses the
 * locally cached file or writes a temp file for the new version. execute turns the resulting
 * CloudConfig into a CloudResult carrying its path and a ConfigItem, or into a failed result with
 * an empty path when parsing returns null. newTrace creates the CloudConfig for a name, and
 * dirConfig supplies the skip rules, the cached version and, through CloudPaths, the file paths.
 */
package com.heytap.nearx.tangramconfig.datasource.task

import cloudtask.PathBuilder.CloudPaths
import cloudtask.Task
import com.heytap.nearx.tangramconfig.bean.CloudConfig
import com.heytap.nearx.tangramconfig.bean.ConfigItem
import com.heytap.nearx.tangramconfig.bean.bufferSink
import com.heytap.nearx.tangramconfig.bean.bufferSource
import com.heytap.nearx.tangramconfig.bean.sink
import com.heytap.nearx.tangramconfig.bean.streamSource
import com.heytap.nearx.tangramconfig.datasource.DirConfig
import security.SignTools.SignatureVerifier
import java.io.File
import java.io.InputStream

internal class LocalSourceCloudTask(
    private val dirConfig: DirConfig,
    private val inputStream: InputStream,
    private val publicKey: String,
    private val newTrace: (String)-> CloudConfig
): Task<InputStream, CloudResult>{

    private val mLogic by lazy {
        LocalSourceCloudTaskLogic(this)
    }
    /**
     * Set during parsing to the decoded name, and stays empty if parsing stops before that point.
     */
    private var configName = ""
    override fun execute(): CloudResult {
        // A null from parseConfig, caused by a skip, a failed verification or any exception,
        // becomes an unsuccessful result with an empty path and no item.
        return parseConfig(inputStream)?.run{
            CloudResult(true, this.path(),ConfigItem(this.name(),this.type(),this.version()))
        }?: CloudResult(false, "", null)
    }
    /**
     * 解析配置信息
     * @return 返回解析后的云控实体类
     */
    private fun parseConfig(inputStream: InputStream): CloudConfig?{
        try {
            if(inputStream==null){
                return null
            }
            // Fields are read in a fixed order. The body length is nameBytesLength minus 2,
            // nameLength, 4 and 1, so a value of 30 with nameLength 10 leaves 13 bytes.
            val sourceSrc = inputStream.streamSource().bufferSource()
            //读取2字节
            sourceSrc.B0()
            //读取2字节
            sourceSrc.B0()
            //读取4字节，用于计算签名长度
            val nameBytesLength = sourceSrc.x()
            //读取2字节 获取nameLength
            val nameLength = sourceSrc.B0()
            //读取nameLength字节，获取文件名
            val nameBytes = sourceSrc.t0(nameLength.toLong())
            //读取4字节 版本
            val configVersion = sourceSrc.x()
            //读取1字节 代表文件类型
            val suffixType = sourceSrc.c0()
            //签名数据
            val bodyBytes = sourceSrc.t0(nameBytesLength.toLong() - 2 - nameLength.toLong() - 4 - 1)
            //剩余内容
            val signLength = sourceSrc.E()

            sourceSrc.close()
                // Kotlin's String(ByteArray) decodes the name bytes as UTF-8.
                configName = String(nameBytes)
            // A skipped name and version pair ends parsing with null, so no file is written.
            if(dirConfig.shouldSkip(configName,configVersion)){
                return null
            }

            val oldVersion = dirConfig.localVersion(configName)
            // This is the path for the currently cached version, used below to test whether a
            // local copy exists.
            val newPath = CloudPaths.build(dirConfig,configName,oldVersion,suffixType)
            //本地已缓存文件，直接使用本地配置文件
            if (configVersion <= oldVersion&&File(newPath).exists()){
                // Reuse reports the old version and path, skips the signature check and leaves the
                // stored version unchanged.
                val cloudConfig = newTrace(configName)
                cloudConfig.setType(suffixType)
                cloudConfig.setVersion(oldVersion)
                cloudConfig.setPath(newPath)
                return cloudConfig
            }
            // Only a passing signature check writes anything, and it writes to a temp_config path
            // for the new version, which becomes the path in the result.
            if(SignatureVerifier.verify(signLength, bodyBytes, publicKey)) {
                val fileTarget = CloudPaths.build(dirConfig, configName, configVersion, suffix = "temp_config")
                val cloudZipSourceDesc = File(fileTarget).sink().bufferSink()
                cloudZipSourceDesc.v0(signLength)
                cloudZipSourceDesc.flush()
                cloudZipSourceDesc.close()
                val cloudConfig = newTrace(configName)
                cloudConfig.setType(suffixType)
                cloudConfig.setVersion(configVersion)
                cloudConfig.setPath(fileTarget)
                // The stored version advances as soon as the temp file is written, before any
                // extraction or verification.
                cloudConfig.store().updateVersion(cloudConfig.name(),configVersion)
                return cloudConfig
            }else{
                return null
            }
        }catch (e:Exception){
            // Any exception during reading, verification or writing yields null.
            return null
        }finally {
            // Runs on every path, including the early returns, so the stream is always closed.
            inputStream.close()
        }
    }

    /**
     * Delegates to LocalSourceCloudTaskLogic for this task.
     */
    fun getResult() = mLogic.getResult()
}
