/*
 * Checks for, fetches and applies updated configs for one product, reporting each outcome to the
 * DataSourceStateListener as a negative code. requestUpdateConfigs runs on the Scheduler and
 * either asks a kit over IPC (syncRemoteKitConfigs) or sends a check-update request to the server
 * (requestCheckUpdate). The kit path falls back to the server check when the kit's reply does not
 * cover every key. For each item, the server or kit version is compared with the locally cached
 * version to choose between download-and-apply, local deletion, or a failure report. Applied files
 * go to a file, database or plugin handler task chosen by item type 2, 1 or 3. Shared state:
 * requestingConfigIds keeps concurrent checks from sending the same code twice, loadingConfigIds
 * tracks started loads until onConfigFinished, and networkRetryTypes gathers network hints during
 * one server pass.
 */
package com.heytap.nearx.tangramconfig.datasource

import android.content.Context
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.bean.CheckUpdateConfigItem
import com.heytap.nearx.tangramconfig.bean.UpdateConfigItem
import com.heytap.nearx.tangramconfig.bean.bufferSink
import com.heytap.nearx.tangramconfig.bean.bufferSource
import com.heytap.nearx.tangramconfig.bean.sink
import com.heytap.nearx.tangramconfig.bean.source
import com.heytap.nearx.tangramconfig.datasource.task.DatabaseHandleCloudTask
import com.heytap.nearx.tangramconfig.datasource.task.FileHandleCloudTask
import com.heytap.nearx.tangramconfig.datasource.task.NetSourceDownCloudTask
import com.heytap.nearx.tangramconfig.datasource.task.PluginFileHandlerCloudTask
import com.heytap.nearx.tangramconfig.device.DeviceInfo
import com.heytap.nearx.tangramconfig.net.ICloudHttpClient
import com.heytap.nearx.tangramconfig.observable.Scheduler
import com.heytap.tangramconfig.bean.CheckUpdateConfigResponseV3
import com.heytap.tangramconfig.bean.UpdateConfigItemV3
import configcore.AreaHost
import configcore.ConfigFileHelper.Paths.configFilePath
import configcore.DataSourceStateListener
import query.Logger
import kitipc.CloudConfigCallback
import kitipc.CloudConfigStore
import kitbean.ConfigIpcResponse
import report.CloudConfigReporter
import retry.RetryPolicy
import signature.Signature
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

internal class ConfigDataSource(private val request: CheckUpdateRequester,
                                private val dirConfig: DirConfig,
                                private val controller: TangramConfigCtrl,
                                private val stateListener: DataSourceStateListener,
                                private val httpClient: ICloudHttpClient,
                                private val areaHost: AreaHost,
                                private val retryPolicy: RetryPolicy,
                                checkUpdateRequest: IntervalParameterSource,
                                private val signatureKey: String,
                                private val logic: UpdateTaskCreator
) {

    /**
     * Codes whose load was started by loadConfigs or loadKitSources. Entries are added under lock
     * and removed only by onConfigFinished, so an entry stays until that callback arrives for the
     * same code.
     */
    private val loadingConfigIds = CopyOnWriteArrayList<String>()
    /**
     * Zero-length array used only as a monitor for the loadingConfigIds updates.
     */
    private val lock = ByteArray(0)
    private val logger: Logger = controller.logger
    /**
     * Codes currently inside a check-update request. requestCheckUpdate adds them before calling
     * the requester and removes them once it returns. Concurrent calls therefore skip codes that
     * are already being checked. The element type is nullable because config_code values are
     * stored as they are.
     */
    private val requestingConfigIds = CopyOnWriteArraySet<String?>()
    /**
     * Hints gathered during one loadConfigs pass. downloadConfig adds 1 for Wi-Fi-only items that
     * could not download and 0 when the network is unknown. requestCheckUpdate clears the list
     * before each pass and turns it into the stored retry network type.
     */
    private val networkRetryTypes = CopyOnWriteArrayList<Int>()

    /**
     * the config has been removed, can't find update info in server.
     */
    private fun UpdateConfigItem.reportConfigRemoved(version: Int) {
        // Code -8. Callers pass either the locally cached version or the server version, depending
        // on the branch.
        val desc = "后台已删除停用配置或者下发条件发生变更，配置项code [${config_code!!}]，配置项Version [${version}]，请检查对应配置项是否正确！！"
        stateListener.onConfigLoadFailed(type!!, config_code!!, -8, IllegalArgumentException(desc))
    }

    /**
     * the config has been removed, can't find update info in server.
     */
    private fun UpdateConfigItemV3.reportConfigRemoved(version: Int) {
        val desc = "后台已删除停用配置或者下发条件发生变更，配置项code [${config_code!!}]，配置项Version [${version}]，请检查对应配置项是否正确！！"
        stateListener.onConfigLoadFailed(type!!, config_code!!, -8, IllegalArgumentException(desc))
    }

    /**
     * the config has exist.
     */
    private fun UpdateConfigItem.reportConfigExists() {
        // Code -5. Used when the server version is not newer than the cached one: equal, or older
        // for non-plugin types.
        stateListener.onConfigLoadFailed(type!!, config_code!!, -5, IllegalArgumentException("配置项已存在。"))
    }

    /**
     * the config has exist.
     */
    private fun UpdateConfigItemV3.reportConfigExistsV3() {
        stateListener.onConfigLoadFailed(type!!, config_code!!, -5, IllegalArgumentException("配置项已存在。"))
    }

    /**
     * Records a single retry-policy failure, keyed by the current time in milliseconds as a
     * string. Then reports -101 with type 0 for every requested item. Used both when no host is
     * available and when the server returns an empty update list.
     */
    private fun reportCheckUpdateError(checkUpdateList: List<CheckUpdateConfigItem>) {
        retryPolicy.recordFailure(System.currentTimeMillis().toString())
        checkUpdateList.forEach { item ->
            stateListener.onConfigLoadFailed(
                0, item.config_code!!, -101,
                IllegalStateException(
                    "配置项 ：" + item.config_code + " 请求检查更新出错....."
                )
            )
        }
    }

    /**
     * the productId or configCode is invalid.
     */
    private fun reportInvalidConfig(configCode: String, type: Int?) {
        // Code -2, also logged as a warning. Reached for items with version -2, and for
        // non-positive versions when the server gives no positive product max version. A null type
        // is reported as 0.
        val desc = "非法的产品id 或 配置项code [${configCode}]，请检查配置后台对应配置项是否正确！！"
        logger.warn("DataSource", desc)
        stateListener.onConfigLoadFailed(
            (type ?: 0), configCode, -2, IllegalArgumentException(desc)
        )
    }

    /**
     * Checks the signature of the kit file and copies its data into a temp config file.
     * Returns "" when the file can't be read or the signature is invalid.
     */
    private fun decryptConfigFile(privateKey: String?, tempSourceFile: String?): String? {

        // A null path returns "" at once. Every failure path also returns "", never null, so
        // callers test the result with isNullOrEmpty.
        privateKey?.let {
            try {
                val source = File(privateKey).source().bufferSource()
                source.B0()
                source.B0()
                // Header fields are read in a fixed order. The content length is derived from
                // conSize and headSize: for example, conSize 100 and headSize 10 read 100 - 2 - 10
                // - 4 - 1 = 83 bytes.
                val conSize = source.x()
                val headSize = source.B0()

                // The header bytes are read and discarded only to move the stream past them.
                source.readByteArray(headSize.toLong())
                val version = source.x()
                source.c0()
                val content = source.readByteArray((conSize - 2 - headSize - 4 - 1).toLong())

                // The value read after the content is passed to the verifier together with the
                // content and signatureKey. The same value is what gets written to the temp file.
                val publicKey = source.E()
                source.close()

                val valid = Signature.Verifier.verify(
                    publicKey,
                    content,
                    signatureKey
                )
                if (!valid) {
                    return ""
                }
                // The temp path is built from the config code and the version read from the file,
                // with file name "temp_config". A null tempSourceFile leaves targetPath null, and
                // the !! below then throws; the catch turns that into "".
                val targetPath = tempSourceFile?.let {
                    dirConfig.configFilePath(it, version, fileName = "temp_config")
                }
                val bufferedSink = File(targetPath!!).sink().bufferSink()
                bufferedSink.write(publicKey)
                bufferedSink.flush()
                bufferedSink.close()
                // The source file is deleted only after the temp copy is written, flushed and
                // closed. On any earlier failure it is left in place.
                File(privateKey).delete()
                return targetPath
            } catch (e: Exception) {
                return ""
            }
        }
        return ""
    }

    /**
     * Checks that every requested config code is contained in the response.
     */
    private fun responseMatchesRequest(
        checkUpdateList: List<CheckUpdateConfigItem>,
        response: CheckUpdateConfigResponseV3
    ): Boolean {
        // Holds the codes present in the response, used for the membership test below.
        val tempRequestConfigCodeList = CopyOnWriteArrayList<String>()
        // A null or empty item list counts as a match. requestCheckUpdate then treats that case
        // separately as "nothing to update".
        if (response.item_list.isNullOrEmpty()) {
            // no response config update list
            return true
        } else {

            response.item_list.forEach {
                tempRequestConfigCodeList.add(it.config_code)
            }
            // Stops at the first requested code that is absent from the response: it reports -11
            // for that code and returns false. Example: request [a, b, c] with response [a]
            // reports only b.
            checkUpdateList.forEach {
                if (!tempRequestConfigCodeList.contains(it.config_code)) {
                    stateListener.onConfigLoadFailed(
                        0, it.config_code!!, -11,
                        IllegalStateException("response config_code:" +
                            tempRequestConfigCodeList +
                            " no match request config_code:" + it.config_code +
                            ", response data:" + response.item_list
                        )
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * Local version stored by dirConfig for a code. It is compared with server and kit versions to
     * decide between download, skip and removal.
     */
    private fun getCacheVersion(configCode: String) = dirConfig.configVersion(configCode)

    /**
     * Copies only the fields used by downloadConfig and its tasks, so a V3 server item can take
     * the same download path as the older item type.
     */
    private fun UpdateConfigItemV3.toUpdateConfigItem(): UpdateConfigItem {
        return UpdateConfigItem().also {
            it.config_code = config_code
            it.download_under_wifi = download_under_wifi
            it.type = type
            it.url = url
            it.version = version
            it.interval_time = interval_time
            it.pub_key = pub_key
        }
    }

    /**
     * 检查是否有配置版本更新
     */
    private fun requestCheckUpdate(
        context: Context,
        checkUpdateList: List<CheckUpdateConfigItem>,
        productId: String,
    ) {
        try {
            val realRequestList = ArrayList<CheckUpdateConfigItem>()
            // Filtering and registration happen in one synchronized block, so two concurrent calls
            // cannot both send the same code. If every code is already in flight, the call returns
            // without any request.
            synchronized(requestingConfigIds) {
                for (configItem in checkUpdateList) {
                    if (!requestingConfigIds.contains(configItem.config_code)) {
                        realRequestList.add(configItem)
                    }
                }
                if (realRequestList.isEmpty()) {
                    return
                }
                // apply returns the code itself, so idList holds the codes while onConfigChecking
                // fires once for each of them.
                val idList = realRequestList.map { item ->
                    item.config_code.apply {
                        stateListener.onConfigChecking(toString())
                    }
                }
                requestingConfigIds.addAll(idList)
            }
            var response: CheckUpdateConfigResponseV3?
            logger.debug("RequestV3", "will checking $realRequestList")
            val realrequestList = areaHost.getHost()
            realrequestList.contains("/v2/checkUpdate")
            logger.debug("RequestV3", "will requestV3 $realRequestList")
            // Only the filtered items are sent, together with dirConfig's check-update parameters.
            // An exception here goes to the catch at the end.
            response = request.checkUpdate(realRequestList, dirConfig.checkUpdateParams())
            // Codes are released as soon as the response arrives, before any item is loaded. A new
            // check for the same code can therefore start while this one is still downloading.
            synchronized(requestingConfigIds) {
                requestingConfigIds.removeAll(realRequestList.map {
                    it.config_code
                })
            }
            when {
                // A null response, or one missing a requested code, leads to the empty else
                // branch. In the missing-code case the -11 was already reported.
                response != null && responseMatchesRequest(realRequestList, response) -> {
                    // An empty list means nothing to pull. Every requested item still gets -101
                    // and one retry failure is recorded. The product version is advanced only when
                    // the server sends a positive maximum.
                    if (response.item_list.isNullOrEmpty()) {
                        //no need pull new config.
                        logger.debug("Request", "config update list is empty, need not to pull new configs")
                        reportCheckUpdateError(realRequestList)
                        response.product_max_version?.let {
                            if (it > 0) {
                                dirConfig.setProductVersion(it)
                            }
                        }
                    } else {
                        // Without a positive product max version nothing is downloaded. Items with
                        // non-positive versions are reported as invalid (-2), and items with
                        // positive versions are skipped without any report.
                        if (response.product_max_version == null || response.product_max_version <= 0) {
                            logger.debug("Request", "unavailable checkUpdate Request, maxVersion is 0")
                            response.item_list?.filter {
                                it.version!! <= 0
                            }?.forEach {
                                reportInvalidConfig(it.config_code, it.type)
                            }
                        } else {
                            // Cleared so that the retry hints reflect only this loadConfigs pass.
                            networkRetryTypes.clear()
                            val loadSuccessful = loadConfigs(
                                context, response.item_list,
                                productId
                            )
                            // The product version, retry network type -1 and the retry-policy
                            // reset are applied only when every item loaded successfully. After
                            // any failure the stored product version stays as it was.
                            if (loadSuccessful) {
                                dirConfig.setProductVersion(response.product_max_version)
                                dirConfig.setRetryNetworkType(-1)
                                retryPolicy.reset()
                            } else {
                                // Retry type 1 if any item added a Wi-Fi hint, otherwise 0,
                                // including when the only hint was 0 or there was none.
                                if (networkRetryTypes.contains(1)) {
                                    dirConfig.setRetryNetworkType(1)
                                } else {
                                    dirConfig.setRetryNetworkType(0)
                                }
                                // A retry failure is recorded unless the stored retry type is 1
                                // and retry is enabled. Example: type 0 always records; type 1
                                // records only when retry is disabled.
                                if (dirConfig.getRetryNetworkType() != 1|| !dirConfig.isRetryEnabled()) {
                                    retryPolicy.recordFailure(System.currentTimeMillis().toString())
                                }
                            }
                            // commit runs only on this branch, after the setters above. The
                            // empty-list branch sets the product version without calling it.
                            dirConfig.commit()
                        }
                    }
                }
                else -> {
                }
            }

        } catch (ignore: Exception) {
            // Any exception, including !! failures on missing fields, is logged and passed to
            // logic.onException with a non-null message.
            logger.debug("Request", "checkUpdateRequest failed, reason is $ignore")
            logic.onException(ignore.message.orEmpty(), ignore)
        }
    }

    private fun downloadConfig(context: Context, item: UpdateConfigItem): Boolean {

        // Local helper that builds the log prefix for this item when it is needed.
        fun logMsg() = "cloudConfig:[${item.config_code!!}]"

        var downloadSuccessful = false
        // The network is sampled once here for the Wi-Fi check. The finally block samples it again
        // after the download attempt.
        val networkType = DeviceInfo.getNetworkType(context)


        // The task stat gathers the error code, success flag and statistics for this item. The
        // listener reports and the stat reporting below both read from it.
        val downloadTaskStat = logic.createTask(item)

        val tag = "Down[${item.config_code}]"
        log("检查网络状态: 当前为「${if (item.download_under_wifi == 1) "仅Wifi下载" else "有网络均可下载"}」", tag)
        // A Wi-Fi-only item (download_under_wifi == 1) off Wi-Fi fails at once with -12 and adds
        // retry hint 1. No download starts and no stats are reported.
        if (item.download_under_wifi == 1) {
            if (item.download_under_wifi != 1 || networkType != "WIFI") {
                networkRetryTypes.add(1)
                downloadTaskStat.setErrorCode(-12)
                stateListener.onConfigLoadFailed(
                    item.type!!,
                    item.config_code!!,
                    downloadTaskStat.errorCode(),
                    IllegalStateException("当前设备网络类型 [$networkType] 与下载配置项：${item.config_code} 设置网络类型 [WIFI] 不匹配 ,请检查当前设置网络...")
                )
                downloadSuccessful = false
                return downloadSuccessful
            }
        }
        try {
            // The retry count comes from the retry policy. The returned temp-file object's
            // validity decides whether it is applied.
            val configTempFile = NetSourceDownCloudTask(
                dirConfig, httpClient, downloadTaskStat,
                item, signatureKey, retryPolicy.retryTime().toInt()
            )
                .download()
            if (configTempFile.isValid()) {
                log(
                    "配置项 [${configTempFile.configInfo()?.configCode()}]下载校验成功，文件目录为: ${configTempFile.filePath()}",
                    "Down[${item.config_code}]"
                )
                // Item type picks the destination: 2 goes to the file directory, 1 to the
                // database, 3 to the plugin directory. Other types are only logged, so the outcome
                // then depends on what the stat already holds.
                when (item.type) {
                    2 -> {
                        log("解压配置项[${configTempFile.configInfo()?.configCode()}] 并存放至文件目录", tag)
                        FileHandleCloudTask(dirConfig, configTempFile, downloadTaskStat).handle()
                    }
                    1 -> {
                        log("解压配置项[${configTempFile.configInfo()?.configCode()}] 并存放至 数据库", tag)
                        DatabaseHandleCloudTask(dirConfig, configTempFile, downloadTaskStat).handle()
                    }
                    3 -> {
                        log(
                            "解压配置项[${configTempFile.configInfo()?.configCode()}] 存放至插件包目录",
                            "Down[${item.config_code}]"
                        )
                        PluginFileHandlerCloudTask(dirConfig, configTempFile, downloadTaskStat).handle()
                    }
                    else -> {
                        log("未知的配置项${configTempFile.configInfo()?.configCode()}]，解压失败", tag)
                    }
                }
            } else {
                log("配置项 [${configTempFile.configInfo()?.configCode()}] 下载失败...", tag)
            }
        } catch (throwable: Throwable) {
            // The stat records the throwable and false is returned. The finally block still runs,
            // reporting the failure and the stats, and does not override this return value.
            downloadTaskStat.onException(throwable)
            return false
        } finally {
            // Success is read from the stat, not from the local flow. An invalid temp file or a
            // failed handler counts as a failure only if it left the stat unsuccessful.
            if (!downloadTaskStat.isSuccess()) {
                downloadSuccessful = false
                stateListener.onConfigLoadFailed(
                    item.type!!,
                    item.config_code!!,
                    downloadTaskStat.errorCode(),
                    IllegalStateException(
                        "下载失败异常配置项：${item.config_code}, 错误信息 ：message-> ${downloadTaskStat.errorMessage()}"
                    )
                )
                val networkType = DeviceInfo.getNetworkType(context)
                log("${logMsg()}.... 下载失败了,当前网络状态：" + networkType, "Down[${item.config_code}]")
                // Hint 0 for an unknown network. Hint 1 only when on Wi-Fi and the item is
                // Wi-Fi-only. Any other case adds no hint, which makes requestCheckUpdate store
                // type 0.
                if (networkType == "UNKNOWN") {
                    networkRetryTypes.add(0)
                }
                if (networkType == "WIFI") {
                    if (item.download_under_wifi == 1) {
                        networkRetryTypes.add(1)
                    }
                }
            } else {
                downloadSuccessful = true
            }
            // Stats are reported after both success and failure, but only when toStatMap yields a
            // map.
            val parameterMap = downloadTaskStat.toStatMap(context)
            if (parameterMap != null) {
                logic.reportStat(context, "10010", "10011", parameterMap)
            }
        }
        return downloadSuccessful
    }


    private fun loadKitSources(
        context: Context,
        kitList: List<RemoteKitItem>,
        productId: String
    ): Boolean {
        // Kit items arrive with their files already fetched by the kit, so loadKitConfig applies
        // them without downloading.
        var isAllLoadSuccessful = true
        kitList.forEach { item ->
            val version = item.updateConfigItem?.version ?: 0
            val kit = getCacheVersion(item.updateConfigItem?.config_code!!)
            log(
                "loadAllKitSource config code : " + item.updateConfigItem?.config_code,
                "DataSource"
            )
            log(
                "loadAllKitSource configCacheVersion : " + kit,
                "DataSource"
            )
            log(
                "loadAllKitSource kit : " + getCacheVersion(
                    item.updateConfigItem?.config_code!!
                ), "DataSource"
            )
            // Version > 0: equal cache gives -5; newer cache gives -8 for plugins (type 3) and -5
            // otherwise; older cache loads the item. Version -1 deletes the local copy. Version -2
            // gives -2, and 0 gives -3. Any other negative version matches no branch and is
            // ignored.
            when {
                version > 0 -> {
                    when {
                        kit == version -> {
                            item.updateConfigItem?.reportConfigExists()
                        }
                        kit > version -> {
                            when (item.updateConfigItem?.type) {
                                3 -> {
                                    // A plugin whose local copy is newer than the kit's is
                                    // reported as removed, using the cached version.
                                    item.updateConfigItem?.reportConfigRemoved(kit)
                                }
                                else -> {
                                    item.updateConfigItem?.reportConfigExists()
                                }
                            }
                        }
                        else -> {
                            val tag = "Down[${item.updateConfigItem!!.config_code}]"
                            log("start download ConfigItem: $item", tag)
                            stateListener.onConfigUpdateStart(item.updateConfigItem?.type!!, item.updateConfigItem?.config_code!!, version)
                            // Registered before loading starts; the entry is removed by
                            // onConfigFinished, not here.
                            synchronized(lock) {
                                loadingConfigIds.add(item.updateConfigItem!!.config_code!!)
                            }
                            // 执行下载或更新逻辑
                            val isLoadSuccessful: Boolean = loadKitConfig(
                                context, item
                            )
                            // The non-short-circuit and keeps processing the remaining items after
                            // a failure while keeping the overall result false.
                            isAllLoadSuccessful = isAllLoadSuccessful and isLoadSuccessful

                        }
                    }
                }

                // Plugins are reported as removed. Other types have the cached file for the cached
                // version deleted, and onConfigDeleted fires with version -1. If no such file
                // exists, -8 is reported instead.
                version == -1 -> {
                    when (item.updateConfigItem?.type) {
                        3 -> {
                            item.updateConfigItem?.reportConfigRemoved(kit)
                        }
                        else -> {
                            val configCode = item.updateConfigItem?.config_code!!
                            val versionFile =
                                dirConfig.configFilePath(
                                    configCode,
                                    getCacheVersion(configCode),
                                    item.updateConfigItem?.type!!
                                )
                            // The existence of the file at this path decides between deleting it
                            // and reporting the removal.
                            val cacheFile = File("$versionFile")
                            if (cacheFile.exists()) {
                                dirConfig.deleteConfig(
                                    configCode, item.updateConfigItem?.type!!, cacheFile
                                )
                                log("start delete local ConfigItem: $cacheFile", "Clean")
                                stateListener.onConfigDeleted(
                                    item.updateConfigItem?.type!!,
                                    item.updateConfigItem?.config_code!!,
                                    version, cacheFile.path
                                )
                            } else {
                                log("unavailable module was found $configCode", "Clean")
                                item.updateConfigItem?.reportConfigRemoved(version)
                            }
                        }
                    }
                }
                version == -2 -> {
                    reportInvalidConfig(
                        item.updateConfigItem!!.config_code!!, item.updateConfigItem!!.type
                    )
                }
                version == 0 -> {
                    val configCode = item.updateConfigItem!!.config_code!!
                    logger.warn(
                        "DataSource", "后台已停用配置，配置项code [${configCode}]，请检查对应配置项是否正确！！"
                    )
                    stateListener.onConfigLoadFailed(
                        item.updateConfigItem?.type ?: 0, configCode, -3,
                        IllegalArgumentException("后台已停用配置，配置项code [${configCode}]，请检查对应配置项是否正确！！")
                    )
                }
            }
        }
        // The last check time is stored under "<productId>-lastCheckUpdateTime" only when no load
        // failed. Items that were skipped or reported do not count as failures, so a list of only
        // "already exists" items still updates the time.
        if (isAllLoadSuccessful) {
            // 更新时间
            val newCheckUpdateTime = System.currentTimeMillis()
            controller.getDelayStrategy().putLong("$productId-lastCheckUpdateTime", newCheckUpdateTime)
        }
        return isAllLoadSuccessful
    }

    private fun loadConfigs(
        context: Context,
        itemList: List<UpdateConfigItemV3>,
        productId: String
    ): Boolean {
        var isAllLoadSuccessful = true
        // Items are handled one by one in list order, with the same decision table as
        // loadKitSources.
        itemList.forEach { item ->
            val version = item.version ?: 0
            // Example: server 5 with cache 3 downloads; server 3 with cache 5 reports -5 for type
            // 2, or -8 carrying version 5 for type 3.
            val cacheVersion = getCacheVersion(item.config_code!!)
            when {
                version > 0 -> {
                    when {
                        cacheVersion == version -> {
                            item.reportConfigExistsV3()
                        }
                        cacheVersion > version -> {
                            when (item.type) {
                                3 -> {
                                    item.reportConfigRemoved(cacheVersion)
                                }
                                else -> {
                                    item.reportConfigExistsV3()
                                }

                            }
                        }
                        else -> {
                            log("start download ConfigItem: $item", "Down[${item.config_code}]")
                            stateListener.onConfigUpdateStart(item.type!!, item.config_code!!, version)
                            synchronized(lock) {
                                loadingConfigIds.add(item.config_code!!)
                            }
                            // Converted because downloadConfig takes the older item type. This is
                            // where the Wi-Fi check and network retry hints come in.
                            val isLoadSuccessful: Boolean = downloadConfig(
                                context,
                                item.toUpdateConfigItem()
                            )
                            isAllLoadSuccessful = isAllLoadSuccessful and isLoadSuccessful
                        }
                    }
                }
                // Same deletion rules as the kit path. The deleted file is located from the cached
                // version, not the server's -1.
                version == -1 -> {
                    when (item.type) {
                        3 -> {
                            item.reportConfigRemoved(cacheVersion)
                        }
                        else -> {
                            val configCode = item.config_code!!
                            val versionFile =
                                dirConfig.configFilePath(
                                    configCode,
                                    getCacheVersion(configCode), item.type!!
                                )
                            val cacheFile = File("$versionFile")
                            if (cacheFile.exists()) {
                                dirConfig.deleteConfig(
                                    configCode, item.type, cacheFile
                                )
                                log("start delete local ConfigItem: $cacheFile", "Clean")
                                stateListener.onConfigDeleted(
                                    item.type!!,
                                    item.config_code!!, version, cacheFile.path
                                )
                            } else {
                                log("unavailable module was found $configCode", "Clean")
                                item.reportConfigRemoved(version)
                            }
                        }
                    }
                }
                // Version -2 marks the product id or code as invalid on the server side.
                version == -2 -> {
                    reportInvalidConfig(item.config_code!!, item.type)
                }
                // Version 0 means the config is disabled on the server and is reported as -3.
                version == 0 -> {
                    val configCode = item.config_code!!
                    logger.warn("DataSource", "后台已停用配置，配置项code [${configCode}]，请检查对应配置项是否正确！！")
                    stateListener.onConfigLoadFailed(item.type
                            ?: 0, configCode, -3, IllegalArgumentException(
                            "后台已停用配置，配置项code [${configCode}]，请检查对应配置项是否正确！！"
                    )
                    )

                }
            }
        }
        // The check time is written only after a fully successful pass, like the kit path.
        if (isAllLoadSuccessful) {
            // 更新时间
            val newCheckUpdateTime = System.currentTimeMillis()
            controller.getDelayStrategy().putLong("$productId-lastCheckUpdateTime", newCheckUpdateTime)
        }
        return isAllLoadSuccessful
    }

    private fun loadKitConfig(context: Context, item: RemoteKitItem): Boolean {
        var downloadSuccessful = false
        // The stat is null when the kit item has no updateConfigItem. In that case the finally
        // block counts the load as successful and reports no stats.
        val downloadTaskStat = item.updateConfigItem?.let {
            logic.createTask(it)
        }
        val tag = "KitLoad[${item.updateConfigItem?.config_code}]"
        try {
            // The file comes from the kit result. When it is null nothing is applied, and success
            // depends only on the stat.
            val tempConfigFile = item.sourceDownRet
            tempConfigFile?.let {

                log(
                    "解压配置项" + "00[${tempConfigFile.configInfo()?.configCode()}] 并存放至 数据库",
                    tag
                )
            }
            log("解压配置项" + "tempConfigFile000+[${tempConfigFile?.filePath()}] 并存放至 数据库", tag)
            log("配置项downloadRet :  [$tempConfigFile]", tag)
            log("配置项downloadRet kit文件路径:  [${tempConfigFile?.filePath()}]", tag)
            tempConfigFile?.let {
                // The file path is replaced with decryptConfigFile's result: the verified temp
                // file path, or "" on any failure. isValid then decides whether the file is
                // applied.
                val decryptSourceFile: String? = decryptConfigFile(
                    tempConfigFile.filePath(), tempConfigFile.configInfo()?.configCode()
                )
                tempConfigFile.setFilePath(decryptSourceFile)
            }
            if (tempConfigFile?.filePath().isNullOrEmpty()) {
                log("校验配置文件结果 :  [${tempConfigFile?.filePath()}] 失败", tag)
            }

            // isValid is compared with true, so a null result counts as not valid.
            if (tempConfigFile != null && tempConfigFile.isValid() == true) {
                log(
                    "${"配置项 ["}${tempConfigFile.configInfo()?.configCode()}]下载校验成功，文件目录为: ${tempConfigFile.filePath()}",
                    tag
                )
                log("配置项downloadRet :  [$tempConfigFile]", tag)
                // Same type dispatch as downloadConfig. The handlers receive the stat even when it
                // is null.
                when (item.updateConfigItem?.type) {
                    2 -> {
                        log(
                            "开始解压配置项[${tempConfigFile.configInfo()?.configCode()}] 并存放至文件目录",
                            tag
                        )
                        FileHandleCloudTask(
                            dirConfig, tempConfigFile,
                            downloadTaskStat
                        ).handle()
                    }
                    1 -> {
                        log(
                            "开始解压配置项[${tempConfigFile.configInfo()?.configCode()}] 并存放至 数据库"
                            ,
                            tag
                        )
                        log(
                            "开始解压配置项tempConfigFile+[${tempConfigFile.filePath()}] 并存放至 数据库",
                            tag
                        )
                        DatabaseHandleCloudTask(
                            dirConfig, tempConfigFile,
                            downloadTaskStat
                        ).handle()
                    }
                    3 -> {
                        log(
                            "开始解压配置项[${tempConfigFile.configInfo()?.configCode()}] 存放至插件包目录",
                            tag
                        )
                        PluginFileHandlerCloudTask(
                            dirConfig,
                            tempConfigFile,
                            downloadTaskStat
                        ).handle()
                    }
                    else -> {
                        log(
                            "未知的配置项${tempConfigFile.configInfo()?.configCode()}]，解压失败",
                            tag
                        )
                    }
                }
            } else if (tempConfigFile != null) {
                log(
                    "${"配置项 ["}${tempConfigFile.configInfo()?.configCode()}] 下载失败..."
                    ,
                    tag
                )
            }

        } catch (throwable: Throwable) {
            // Same as the download path: the throwable goes into the stat, and false stands after
            // the finally block.
            downloadTaskStat?.onException(throwable)
            return false
        } finally {
            // A failure is reported only when a stat exists and says unsuccessful. Unlike
            // downloadConfig, no network retry hints are added here.
            if (downloadTaskStat != null && !downloadTaskStat.isSuccess()) {
                downloadSuccessful = false
                stateListener.onConfigLoadFailed(
                    item.updateConfigItem?.type!!, item.updateConfigItem?.config_code!!,
                    downloadTaskStat.errorCode(),
                    IllegalStateException(
                        "下载失败异常配置项：${item.updateConfigItem?.config_code}, 错误信息 ：message-> ${downloadTaskStat.errorMessage()}"
                    )
                )
            } else {
                downloadSuccessful = true
            }
            downloadTaskStat?.let { stat ->
                val parameterMap = stat.toStatMap(context)
                if (parameterMap != null) {
                    logic.reportStat(context, "10010", "10011", parameterMap)
                }
            }
        }

        return downloadSuccessful

    }

    /**
     * Writes at debug level under the given tag; a null message is logged as "null".
     */
    private fun log(msg: Any?, tag: String) {
        logger.debug(tag, msg.toString())
    }

    fun onConfigFinished(configId: String, totalByte: Int, currentByte: Int) {
        // Uses the same lock as the places that add entries. An id that is not present is ignored.
        synchronized(lock) {
            if (loadingConfigIds.contains(configId)) {
                loadingConfigIds.remove(configId)
            }
        }
    }

    /**
     * request product update pacakge.
     */
    fun requestUpdateConfigs(
        context: Context,
        productId: String,
        keyList: List<String>,
        needCheckUpdate: Boolean
    ): Boolean {
        // Returns true at once. The work runs later on the Scheduler, so the return value says
        // nothing about the outcome.
        Scheduler.execute {
            // Empty keys are dropped, and each remaining key is paired with its cached version to
            // form the check request.
            val configItemList = keyList.filter { !it.isNullOrEmpty() }
                .map { CheckUpdateConfigItem(it, getCacheVersion(it)) }
            // With no host, the listener is told the host is unavailable along with the current
            // network type, and every item gets -101.
            if (!areaHost.getHost().isNullOrEmpty()) {
                // In kit mode, onKitRequested is called before the IPC request. needCheckUpdate
                // only gates the server path.
                if (controller.retryHelper.isKitPreferred()) {
                    log("requestUpdateConfigs 优先kit模式获取配置 ... ...", "DataSource")
                    log(
                        "requestUpdateConfigs will checking configList  " + configItemList,
                        "DataSource"
                    )
                    log("requestUpdateConfigs will checking productId  " + productId, "DataSource")
                    log(
                        "requestUpdateConfigs will checking keyList  " + keyList,
                        "DataSource"
                    )
                    controller.retryHelper.onKitRequested()
                    syncRemoteKitConfigs(
                        context, productId,
                        keyList, configItemList
                    )
                } else {
                    log("requestUpdateConfigs 优先SDK模式获取配置 ... ...", "DataSource")
                    if (needCheckUpdate) {
                        requestCheckUpdate(context, configItemList, productId)
                    }
                }
            } else {
                stateListener.onHostUnavailable(DeviceInfo.getNetworkType(context))
                reportCheckUpdateError(configItemList)
            }
            // The pending-delay flag is reset after every branch, including the no-host branch.
            controller.setDelayPending(AtomicBoolean(false))

        }
        return true
    }

    fun syncRemoteKitConfigs(
        context: Context,
        productId: String,
        keyList: List<String>,
        checkUpdateList: List<CheckUpdateConfigItem>
    ) {

        // A null kit request skips the IPC entirely, with no server fallback; the report below is
        // still sent.
        val intent = controller.retryHelper.buildKitRequest(keyList, productId)
        intent?.let {
            // All loading for the kit path happens inside onResult.
            CloudConfigStore.request(context, it, object : CloudConfigCallback<ConfigIpcResponse> {
                override fun onResult(response: ConfigIpcResponse?) {
                    log("syncRemoteKitConfigs will checking keyList : " + keyList.toString(),
                        "DataSource")
                    log("syncRemoteKitConfigs will checking result : $response",
                        "DataSource")
                    val itemList = response?.let { it ->
                        controller.retryHelper.parseKitItems(it, keyList)
                    }
                    log("syncRemoteKitConfigs will checking itemList : $itemList",
                        "DataSource")
                    // The kit result is used only when it yields one item per key. Example: 3 keys
                    // with 2 items falls back to requestCheckUpdate using the original check list.
                    if (itemList != null && itemList.size == keyList.size) {
                        log("syncRemoteKitConfigs 开始加载kit模式下的配置 : $itemList", "DataSource")
                        val isAllSuccessful = loadKitSources(context, itemList, productId)
                        // The product version from the kit response is stored only when all loads
                        // succeeded. Unlike the server path, retry state is not changed.
                        if (isAllSuccessful) {
                            response?.productVersion()?.let {
                                dirConfig.setProductVersion(it.toInt())
                            }
                        }

                    } else {
                        log(
                            "syncRemoteKitConfigs kit返回的配置不符合预期，开始通过SDK发起请求获取数据",
                            "DataSource"
                        )
                        requestCheckUpdate(context, checkUpdateList, productId)
                    }
                }
            })
        }
        // Runs after CloudConfigStore.request returns, whether or not a kit request was built.
        CloudConfigReporter.report(
            context,
            controller.productId,
            controller.retryHelper.reportInfo()
        )

    }
}
