/*
 * Builds a check-update request for one product from the device match conditions and cloud
 * settings, sends it, and returns the server's answer for that product. checkUpdateConfig builds
 * the system conditions, the shared common conditions and the item list, then wraps them in a
 * batch request with a single product. sendCheckUpdateRequest calls buildRequestUrl, sends the
 * request, then gunzips and decodes the reply. pkgName is shared state: checkUpdateConfig must set
 * it before the send, because the X-PkgName header reads it. A failed response, an IOException or
 * a TimeoutException gives null instead of an exception.
 */
package com.heytap.nearx.tangramconfig.datasource

import android.os.Build
import api.RequestUrls
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.bean.CheckUpdateConfigItem
import com.heytap.nearx.tangramconfig.bean.gunzip
import com.heytap.nearx.tangramconfig.bean.gzip
import com.heytap.nearx.tangramconfig.device.MatchConditions
import com.heytap.nearx.tangramconfig.net.HttpRequest
import com.heytap.nearx.tangramconfig.net.ICloudHttpClient
import com.heytap.tangramconfig.bean.BatchCheckUpdateConfigRequest
import com.heytap.tangramconfig.bean.BatchCheckUpdateConfigResponse
import com.heytap.tangramconfig.bean.CheckUpdateConfigItemV2
import com.heytap.tangramconfig.bean.CheckUpdateConfigRequestV2
import com.heytap.tangramconfig.bean.CheckUpdateConfigResponseV3
import com.heytap.tangramconfig.bean.CommonSystemCondition
import com.heytap.tangramconfig.bean.SystemCondition
import common.CloudSettings
import logging.Logger
import java.io.IOException
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeoutException

/**
 * @Description  Sends check-update requests for config items
 */

class CheckUpdateRequester(
        private val client: ICloudHttpClient,
        private val controller: TangramConfigCtrl,
        private val productId: String,
        private val matchConditions: MatchConditions
) {

    /**
     * The logger is read from the controller once, when the object is built.
     */
    private val logger: Logger = controller.logger

    /**
     * This may be null; in that case cncc, cn, psc and band are all set to null in the common
     * condition.
     */
    private val cloudSettings: CloudSettings? = controller.configStrategy
    /**
     * This stays empty until checkUpdateConfig sets it, and it is sent as the X-PkgName header.
     */
    private var pkgName = ""

    init {
        // Computed here but not kept
        "$productId-intervalParameter"
    }

    /**
     * A String is logged as it is and any other value through toString; the default tag is
     * "Request".
     */
    private fun Any.logDebug(tag: String = "Request") {
        logger.debug(tag, if (this is String) this else toString())
    }

    private fun Any.logInfo(tag: String = "Request") {
        logger.info(tag, if (this is String) this else toString())
    }

    /**
     * Send check update request
     *
     * @return response bean
     */
    private fun sendCheckUpdateRequest(request: BatchCheckUpdateConfigRequest): CheckUpdateConfigResponseV3? = run {
        var batchResponse: BatchCheckUpdateConfigResponse
        val urlStr = buildRequestUrl(request)
        "sendCheckUpdateRequest url : $urlStr".logInfo()

        // The timeouts are passed as 10000, 10000 and -1.
        val httpRequest = HttpRequest.HttpRequestBuilder()
                .url(urlStr)
                .addHeader("X-PkgName", pkgName)
                .setTimeout(
                        10000,
                        10000,
                        -1
                )
                .build()
        try {
            val httpResponse = client.sendRequest(httpRequest)
            "sendCheckUpdateRequest batchResponse isSuccess : ${httpResponse.isSuccess}".logInfo()
            // A reply is decoded only if it succeeded and has a body; the body is gunzipped first,
            // matching the gzip step in buildRequestUrl.
            if (httpResponse.isSuccess && httpResponse.body != null) {
                batchResponse = BatchCheckUpdateConfigResponse.ADAPTER.decode(
                    httpResponse.body!!.gunzip())
                "url: ${httpRequest.url} \n request: $request \n response: $batchResponse".logInfo()
                "batchResponse : $batchResponse".logInfo()
                "batchResponse productList : ${batchResponse.product}".logInfo()
                // Only the first product entry is returned, and an empty product list gives null;
                // checkUpdateConfig sends exactly one product.
                return@run batchResponse.product.firstOrNull()
            } else {
                "url: ${httpRequest.url} , request: $request \n error response: code[${httpResponse.code}], reason: ${httpResponse.message}, \n header[${httpResponse.header}],\n body:[${httpResponse.body?.let { String(it) }}] "
                    .logDebug()
            }
        } catch (e: IOException) {
            "url: ${httpRequest.url} , request: $request \n error :$e ".logDebug()
        } catch (e: TimeoutException) {
            "url: ${httpRequest.url} , request: $request \n error :$e  ".logDebug()
        }
        // This is reached after a failed status, a missing body, an IOException or a
        // TimeoutException; other exception types are not caught here.
        null
    }

    private fun buildRequestUrl(request: BatchCheckUpdateConfigRequest): String {
        // The request is encoded by its ADAPTER, then gzipped, then turned into a string with the
        // standard Base64 encoder, so it can go in the query string.
        val jsonEncode = Base64.getEncoder().encodeToString(
                BatchCheckUpdateConfigRequest.ADAPTER.encode(request)
                        .gzip())
        // With exactly one product, the URL for that product is used, with "productId/" added;
        // with any other count, the batch URL is used. The debug flag of the controller env
        // chooses the host set.
        var url = if (request.product.size == 1) {
            val productId = request.product[0].product_id
            RequestUrls.checkUpdateUrl(controller.env.isDebug(), "$productId/")
        } else {
            RequestUrls.batchCheckUpdateUrl(controller.env.isDebug())
        }
        // The encoded body and a fixed sdkVersion of 1002 are added as query parameters.
        url = "$url?body=$jsonEncode&sdkVersion=1002"
        return url
    }

    @Throws(IOException::class)
    fun checkUpdateConfig(
            items: List<CheckUpdateConfigItem>, platformVersion: Int): CheckUpdateConfigResponseV3? {
        val requestSample = CheckUpdateConfigRequestV2.Builder()
        "++ matchConditions : $matchConditions".logInfo()
        // This must happen before sendCheckUpdateRequest, which reads pkgName for the header.
        pkgName = matchConditions.packageName
        val systemConditionSample = SystemCondition.Builder()
        systemConditionSample.apply {
            region(matchConditions.region)
            brand(matchConditions.brand)
            model(matchConditions.model)
            osVersion(matchConditions.osVersion)
            packageName(matchConditions.packageName)
            appVersion(matchConditions.appVersion)
            channel(matchConditions.channel)
            networkType(matchConditions.networkType)
            deviceType(matchConditions.deviceType)
            carrier(matchConditions.carrier)
            language(matchConditions.language)
            osType = matchConditions.osType
            uiVersion = matchConditions.uiVersion
            timeZone = matchConditions.timeZone
        }

        val commonSystemConditionSample = CommonSystemCondition.Builder()
        commonSystemConditionSample.apply {
            // Each of these four fields is null when cloudSettings is null.
            cncc = cloudSettings?.getCncc()
            cn = cloudSettings?.getCn()
            psc = cloudSettings?.getPsc()
            band = cloudSettings?.getBand()
            osVersion = matchConditions.osVersion
            appVersion = matchConditions.appVersion
            // The Android version comes from the device's Build.VERSION.RELEASE, and the ROM
            // version comes from the controller.
            androidVersion = Build.VERSION.RELEASE
            romVersion = controller.romVersion
        }

        "++ SystemCondition : ${systemConditionSample.build()}".logInfo()
        val checkUpdateConfigItems = mutableListOf<CheckUpdateConfigItemV2>().apply {
            items.forEach {
                // Null entries are skipped and are not sent.
                it ?: return@forEach
                add(
                        CheckUpdateConfigItemV2.Builder().apply {
                            setConfigCode(it.config_code)
                            // The version is set only when the item has one; otherwise the builder
                            // keeps its default.
                            it.version?.let {
                                setVersion(it)
                            }
                        }.build()
                )
            }
        }
        requestSample.setItemList(checkUpdateConfigItems)
        requestSample.setSystemCondition(systemConditionSample.build())
        requestSample.productId = productId
        // Each call gets a new random UUID as its request id.
        requestSample.setReqId(UUID.randomUUID().toString())
        // The custom params from the match conditions are copied into the request.
        requestSample.customParams.putAll(matchConditions.customParams)

        val batchRequestV2 = BatchCheckUpdateConfigRequest.Builder().apply {
            // Only one product is added, so buildRequestUrl always chooses the single-product URL
            // for requests built here.
            product.addAll(mutableListOf(requestSample.build()))
            setCommonSystemCondition(commonSystemConditionSample.build())
        }
        "++ batchRequestV2 : ${batchRequestV2.build()}".logInfo()

        // The result is null on any handled failure, and otherwise it is the first product
        // response.
        return sendCheckUpdateRequest(batchRequestV2.build())
    }
}
