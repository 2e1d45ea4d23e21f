/*
 * Supplies the country code query parameter for config lookups. A non-empty method argument is
 * used as the code; otherwise the device region is resolved once per handler and cached. The
 * resolver tries several system properties and then the configured locale. The code is uppercased,
 * "OC" is rewritten to "CN", and the result is added as a LIKE filter keyed by the annotation's
 * field name and stored as the countryCode parameter next to areaHost. The companion holds that
 * resolution chain and a factory that builds a handler for FieldName-annotated parameters.
 */
package com.heytap.nearx.tangramconfig.impl

import android.content.Context
import annotations.FieldName
import factory.HandlerFactory
import com.heytap.nearx.tangramconfig.RegionKeys
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.bean.QueryParams
import com.heytap.nearx.tangramconfig.device.DeviceProperties
import com.heytap.nearx.tangramconfig.proxy.ParamHandler
import logging.Logger
import utils.TypeUtils
import java.lang.annotation.Annotation
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Locale

class CountryCodeHandler<T> internal constructor(
    private val configCtrl: TangramConfigCtrl,
    method: Method,
    index: Int,
    private val methodName: String
) : ParamHandler<T>() {

    /**
     * The device region, looked up at most once per handler instance.
     */
    private val countryCodeLazy = lazy {
        // Resolution runs only on the first read of value, so a handler that always receives
        // explicit arguments never queries system properties; the default Kotlin lazy is
        // synchronized, so concurrent first reads resolve once.
        resolveRegionCode(configCtrl.context, configCtrl.logger)
    }

    private fun getCountryCode(): String {
        return countryCodeLazy.value
    }

    override fun applyParam(params: QueryParams, value: T?) {
        // An argument counts as absent when it is null or its toString() is empty, so null and ""
        // both fall back to the device region, while "us" is kept and becomes "US".
        var countryCode =
            if (value != null && value.toString().isNotEmpty()) {
                value.toString()
            } else {
                getCountryCode()
            }
        countryCode = countryCode.uppercase(Locale.getDefault())
        if ("OC" == countryCode) {
            countryCode = "CN"
        }
        // The field name is the key, so EntityDBProvider turns this into a "<fieldName> LIKE
        // %code%" filter, which is applied only when the query has no exact parameters.
        params.likeParams.plusAssign(Pair(methodName, countryCode))
        params.putParam("countryCode", countryCode)
        // areaHost is copied from the params object into the parameter map so it is sent together
        // with countryCode.
        params.putParam("areaHost", params.areaHost)
    }

    companion object {
        private const val TAG = "DynamicAreaHost"

        init {
            object : HandlerFactory {
                override fun matches(annotation: Annotation): Boolean {
                    return annotation is FieldName
                }

                override fun <T : Any?> create(
                    cloudConfigCtrl: TangramConfigCtrl,
                    method: Method,
                    index: Int,
                    type: Type,
                    annotations: Array<out Annotation>,
                    annotation: Annotation
                ): ParamHandler<Any>? {
                    // Generic types such as List<T> or List<*> are rejected before any handler is
                    // built, and the error names the method and parameter index.
                    if (TypeUtils.hasUnresolvableType(type)) {
                        throw TypeUtils.parameterError(
                            method,
                            index,
                            "Parameter type must not include a type variable or wildcard: %s",
                            type
                        )
                    }

                    return when (annotation) {
                        is FieldName -> {
                            // The annotation's fieldName becomes the handler's methodName, which
                            // is the key written into likeParams.
                            CountryCodeHandler<Any>(
                                cloudConfigCtrl,
                                method,
                                index,
                                annotation.fieldName
                            )
                        }
                        else -> throw TypeUtils.parameterError(
                            method,
                            index,
                            "Parameter <areaHost> must not be null or empty",
                            type
                        )
                    }
                }
            }
        }

        /**
         * Looks up the region code from the system properties in order of priority,
         * falling back to the country of the configured locale.
         */
        fun resolveRegionCode(context: Context, logger: Logger?): String {
            //from OplusFeature
            try {
                // Each source sits in its own try block, so a lookup that throws is logged at
                // debug level and the next source is tried; the first non-empty value wins and the
                // rest are skipped.
                val countryCode = DeviceProperties.getProperty("persist.sys.oplus.region", "")
                if (countryCode.isNotEmpty()) {
                    logger?.i(TAG, "==== getOplusCountryCode【$countryCode】 from UserRegionCode")
                    return countryCode
                }
            } catch (e: Exception) {
                logger?.d(TAG, e.message ?: "getUserRegionError", e)
            }

            //User Region
            try {
                val countryCode =
                    DeviceProperties.getProperty(RegionKeys.getPersistSysRegionItem(), "")
                if (!countryCode.isNullOrEmpty()) {
                    logger?.i(
                        TAG,
                        "==== getCountryCode【$countryCode】 from UserRegionCode"
                    )
                    return countryCode
                }
            } catch (e: Exception) {
                logger?.d(TAG, e.message ?: "getUserRegionError", e)
            }

            //Track Region
            try {
                val countryCode = DeviceProperties.getProperty("ro.oplus.pipeline.region", "")
                if (countryCode.isNotEmpty()) {
                    logger?.i(
                        TAG,
                        "==== getPICountryCode【$countryCode】 from TrackRegionCode"
                    )
                    return countryCode
                }
            } catch (e: Exception) {
                logger?.d(TAG, e.message ?: "getTrackRegionError", e)
            }

            //Track Region
            try {
                val countryCode = DeviceProperties.getProperty(RegionKeys.getPipeLineRegionItem(), "")
                if (!countryCode.isNullOrEmpty()) {
                    logger?.i(
                        TAG,
                        "==== getCountryCode【$countryCode】 from TrackRegionCode"
                    )
                    return countryCode
                }
            } catch (e: Exception) {
                logger?.d(TAG, e.message ?: "getTrackRegionError", e)
            }

            //Track Region
            try {
                val countryCode =
                    DeviceProperties.getProperty("ro.vendor.oplus.regionmark", "")
                if (!countryCode.isNullOrEmpty()) {
                    logger?.i(
                        TAG,
                        "==== getCountryCode【$countryCode】 from TrackRegionCode"
                    )
                    return countryCode
                }
            } catch (e: Exception) {
                logger?.d(TAG, e.message ?: "getTrackRegionError", e)
            }

            //Setting Region
            try {
                // The last fallback is the country of the locale in the app's resource
                // configuration, for example "DE" for a German-Germany locale.
                val settingCountryCode = context.resources.configuration.locale.country
                if (!settingCountryCode.isNullOrEmpty()) {
                    logger?.i(
                        TAG,
                        "==== getCountryCode【$settingCountryCode】 from SettingRegionCode"
                    )
                    return settingCountryCode
                }
            } catch (e: Exception) {
                logger?.d(TAG, e.message ?: "getSettingRegionError", e)
            }

            // No source produced a value, so an empty string is returned and applyParam stores it
            // unchanged as the country code.
            return ""
        }
    }
}
