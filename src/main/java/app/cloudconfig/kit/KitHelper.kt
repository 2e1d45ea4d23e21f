/*
 * Builds a JSON condition report describing this product, its match conditions and device
 * identity, saves it and passes it on to the reporter. It also filters configuration entries
 * returned over IPC into kit items. Both condition builders read the dir config's match conditions
 * and the controller's config strategy. Each builder embeds the host derived by getHostUrl, so
 * hostUrl stays empty until an AreaHost service is available from the controller. uploadConfig
 * stores the condition before reporting it. refreshConfig records statistics on every call but
 * reports again only when the store says a refresh is due.
 */
package app.cloudconfig.kit

import android.os.Build
import android.text.TextUtils
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.bean.ConfigData
import com.heytap.nearx.tangramconfig.bean.UpdateConfigItem
import com.heytap.nearx.tangramconfig.datasource.DirConfig
import com.heytap.nearx.tangramconfig.datasource.RemoteKitItem
import com.heytap.nearx.tangramconfig.datasource.task.SourceDownRet
import ipc.ConfigIpcResponse
import service.AreaHost
import statistics.ConfigStatistics
import store.CloudConfigStore
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 云控上报配置解析
 */
class KitHelper(private val controller: TangramConfigCtrl, private val dirConfig: DirConfig) {
    private val logTag = "CloudConfig-KitHelper"

    /**
     * Captured from the controller once, at construction, so these fields keep the values the
     * controller held at that moment.
     */
    private val logger = controller.logger
    private val dataSourceManager = controller.dataSourceManager
    private val context = controller.context

    private fun log(msg: Any?, tag: String) {
        logger.log(tag, msg.toString())
    }

    /**
     * 判断当前的策略是否可用
     *
     * @return true/false
     */
    fun isEnabled(): Boolean {
        return CloudConfigReporter.isEnabled(context)
    }

    // --- Strategy ---
    fun uploadConfig() {
        // An empty condition string aborts the upload before anything is saved or reported.
        val condition = buildConditionJson()
        if (TextUtils.isEmpty(condition)) return
        // The JSON is persisted first; the reporter is then called with only the product id and
        // host, not with the JSON itself.
        CloudConfigStore.saveConfigJson(context, condition, null)
        CloudConfigReporter.reportConditions(
            context, controller.productId, getHostUrl()
        )
    }

    fun buildConditionJson(): String {
        if (dirConfig == null) return ""
        // matchConditions must be non-null: a null throws NullPointerException outside the try
        // block, so the JSONException handler below does not catch it.
        val condition = dirConfig.matchConditions!!
        val request = JSONObject()
        try {
            request.put("ProductId", dirConfig.productId)
            request.put("ProductMaxVersion", dirConfig.productMaxVersion)
            request.put("spkey", dirConfig.spkey)

            // When there are no config codes, the ConfigCode key is left out entirely rather than
            // sent as an empty array.
            val configCode = dataSourceManager!!.configManager.configCodes
            if (!configCode.isNullOrEmpty()) {
                val array = JSONArray()
                for (item in configCode) {
                    array.put(item)
                }
                request.put("ConfigCode", array)
            }

            val conditions = JSONObject().apply {
                put("processName", condition.processName)
                put("regionCode", condition.regionCode)
                put("package_name", condition.packageName)
                put("version_code", condition.versionCode)
                put("build_number", condition.buildNumber)
                put("channel_id", condition.channelId)
                put("platform_brand", condition.platformBrand)
                put("platform_android_version", condition.platformAndroidVersion)
                put("platform_os_version", condition.platformOsVersion)
                put("model", condition.model)
                put("adg", condition.adg)
                put("preview", condition.preview)
                put("width", condition.width)
                put("height", condition.height)
                put("versionName", condition.versionName)
            }
            // CustomMap is added only for a non-empty map, and each entry is copied under its own
            // key.
            val map = condition.customMap
            if (map != null && !map.isEmpty()) {
                val CustomMap = JSONObject()
                for (key in map.keys) {
                    println("Key = $key, Value = ${map[key]}")
                    CustomMap.put(key, map[key])
                }
                conditions.put("CustomMap", CustomMap)
            }

            request.put("MatchConditions", conditions)

            // When configStrategy is null, each identifier is null, and org.json's put removes a
            // key given a null value, so those identifiers are then absent from the output.
            val systemCondition = JSONObject()
            systemCondition.put("imei", controller.configStrategy?.imei)
            systemCondition.put("ouid", controller.configStrategy?.ouid)
            systemCondition.put("guid", controller.configStrategy?.guid)
            systemCondition.put("duid", controller.configStrategy?.duid)
            systemCondition.put("android_version", Build.VERSION.RELEASE)
            systemCondition.put("platform_brand", condition.platformBrand)
            systemCondition.put("model", condition.model)
            systemCondition.put("os_version", controller.romVersion)

            request.put("CommonSystemCondition", systemCondition)
            request.put("ExtraParams", JSONObject().apply {
                put("SdkVersionCode", 1002L)
                put("hostUrl", getHostUrl())
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The whole request is logged, including the device identifiers in CommonSystemCondition.
        log("current cloudconfig condition : $request", logTag)

        return request.toString()
    }

    /**
     * Produces the same report as buildConditionJson, but the caller supplies the config codes and
     * product id instead of them being read from the data source manager and dir config.
     * MatchConditions is put last here, which only changes key order in the output.
     */
    fun buildConditionJsonWithCodes(configCode: List<String>?, productId: String): String {
        if (dirConfig == null) return ""
        val condition = dirConfig.matchConditions!!
        val request = JSONObject()
        try {
            request.put("ProductId", productId)
            request.put("ProductMaxVersion", dirConfig.productMaxVersion)
            request.put("spkey", dirConfig.spkey)

            if (!configCode.isNullOrEmpty()) {
                val array = JSONArray()
                for (item in configCode) {
                    array.put(item)
                }
                request.put("ConfigCode", array)
            }

            val conditions = JSONObject()
            conditions.put("processName", condition.processName)
            conditions.put("regionCode", condition.regionCode)
            conditions.put("package_name", condition.packageName)
            conditions.put("version_code", condition.versionCode)
            conditions.put("build_number", condition.buildNumber)
            conditions.put("channel_id", condition.channelId)
            conditions.put("platform_brand", condition.platformBrand)
            conditions.put("platform_android_version", condition.platformAndroidVersion)
            conditions.put("platform_os_version", condition.platformOsVersion)
            conditions.put("model", condition.model)
            conditions.put("adg", condition.adg)
            conditions.put("preview", condition.preview)
            conditions.put("width", condition.width)
            conditions.put("height", condition.height)
            conditions.put("versionName", condition.versionName)
            val map = condition.customMap
            if (map != null && !map.isEmpty()) {
                val CustomMap = JSONObject()
                for (key in map.keys) {
                    println("Key = $key, Value = ${map[key]}")
                    CustomMap.put(key, map[key])
                }
                conditions.put("CustomMap", CustomMap)
            }

            val systemCondition = JSONObject()
            systemCondition.put("imei", controller.configStrategy?.imei)
            systemCondition.put("ouid", controller.configStrategy?.ouid)
            systemCondition.put("guid", controller.configStrategy?.guid)
            systemCondition.put("duid", controller.configStrategy?.duid)
            systemCondition.put("android_version", Build.VERSION.RELEASE)
            systemCondition.put("platform_brand", condition.platformBrand)
            systemCondition.put("model", condition.model)
            systemCondition.put("os_version", controller.romVersion)

            request.put("CommonSystemCondition", systemCondition)
            request.put("ExtraParams", JSONObject().apply {
                put("SdkVersionCode", 1002L)
                put("hostUrl", getHostUrl())
            })
            request.put("MatchConditions", conditions)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        log("current cloudconfig condition : $request", logTag)

        return request.toString()
    }

    /**
     * Returns null to reject the whole response and an empty list when nothing matches. The
     * response is rejected when its product id differs ignoring case, its version is zero, its
     * version is below the local productMaxVersion, or configDatas is null. Example: a local max
     * version of 5 and a response version of 3 gives null, while a response version of 5 or more
     * passes.
     */
    fun convertKitItems(
        configIpcResponse: ConfigIpcResponse, keyList: List<String>
    ): List<RemoteKitItem>? {
        if (!dirConfig.productId.equals(
                configIpcResponse.productId, ignoreCase = true
            )
        ) {
            log("kit侧反馈了不同的productid配置", "convKitItems")
            return null
        }

        // configVersion must be non-null here; a null throws before any of the remaining checks
        // run.
        if (configIpcResponse.configVersion!!.toInt() == 0) {
            log("kit侧反馈的配置版本为0", "convKitItems")
            return null
        }

        if (dirConfig.productMaxVersion > configIpcResponse.configVersion!!) {
            log("kit侧反馈的配置版本低于本地的版本", "convKitItems")
            return null
        }

        var items: List<RemoteKitItem> = ArrayList()

        if (configIpcResponse.configDatas == null) {
            log("kit侧反馈的configDatas配置为null", "convKitItems")
            return null
        }
        for (configData in configIpcResponse.configDatas!!) {
            // Entries lacking a path or code, or with version 0, are skipped before they are
            // registered.
            if (configData.configPath.isNullOrEmpty() || configData.configCode
                    .isNullOrEmpty() || configData.configVersion == 0
            ) {
                continue
            }

            val item = RemoteKitItem()
            // Every entry that passes the filter is registered with the dir config, even one that
            // keyList later keeps out of the result.
            configData.configCode?.let { dirConfig.registerConfig(it) }
            item.apply {
                // The source result is built as already successful and points at the path given in
                // the response.
                sourceDownRet = SourceDownRet(true, configData.configPath, configData.configCode?.let {
                    ConfigData(
                        it, configData.configType, configData.configVersion
                    )
                })
                updateConfigItem = UpdateConfigItem(
                    configData.configCode, configData.configVersion, type = configData.configType
                )
            }
            // Only codes listed in keyList are returned, so an empty keyList yields an empty list
            // rather than all items.
            if (keyList.isNotEmpty() && keyList.contains(configData.configCode)) {
                items = items.plus(item)
            }
        }
        return items
    }

    /**
     * 获取云控上报时使用的域名，只保留协议和主机部分，去掉路径和端口
     */
    fun getHostUrl(): String {
        val hostProvider = controller.getService(AreaHost::class.java)
        var hostUrl = ""
        if (hostProvider != null) {
            //获取的url做处理, 以https或http开头并以第一个"/"或":"作为结束
            val pattern = "https?://([^/:]*)"
            // 创建一个 Pattern 对象
            val compiledPattern = Pattern.compile(pattern)
            // 创建一个 Matcher 对象
            val matcher = compiledPattern.matcher(hostProvider.configUpdateUrl)
            // 尝试查找匹配项
            if (matcher.find()) {
                hostUrl = matcher.group(0)
            }
        }
        return hostUrl
    }

    // --- Statistics ---
    fun refreshConfig() {
        // Statistics are recorded on every call, regardless of whether a refresh is due.
        ConfigStatistics.record(controller.context)
        if (shouldRefresh) {
            CloudConfigReporter.refreshConditions(
                context, controller.productId, getHostUrl()
            )
        }
    }

    /**
     * Re-read from the store on every access, so two reads may differ.
     */
    val shouldRefresh: Boolean
        get() {
            return CloudConfigStore.isRefreshDue(context)
        }
}
