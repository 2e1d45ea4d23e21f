/*
 * Runs entity queries for one config code against a provider built once at construction, then
 * hands the resulting list to a caller-supplied ResultAdapter. realQuery picks a query path by the
 * provider's kind: only the DB provider's rows go through a converter looked up from the params'
 * entity type. Before that conversion, the params' maps may be rewritten in place by that
 * converter. Any exception is logged and the adapter receives an empty list instead. The factory
 * returns the observable subclass when asked.
 */
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.bean.CloudConfigEntity
import com.heytap.nearx.tangramconfig.bean.QueryParams
import api.EntityConverter
import api.EntityProvider
import api.ParamsTransform

open class QueryExecutor<T> protected constructor(
        private val cloudConfig: TangramConfigCtrl,
        val configCode: String
) {

    protected val observableName = "Observable[$configCode]"

    /**
     * Built once with the config's current version; widened to EntityProvider<Any> so every branch
     * below yields an untyped list.
     */
    @Suppress("UNCHECKED_CAST")
    private val entityProvider = cloudConfig.createModuleWithDefaults<EntityProvider<T>>(
            configCode, cloudConfig.getConfigVersion(configCode)) as EntityProvider<Any>

    // The last params whose maps were transformed: the transform rewrites them in place, so the
    // same params queried again are not transformed a second time
    @Volatile
    private var transformedParams: QueryParams? = null

    open fun <R> query(queryParams: QueryParams, adapter: ResultAdapter<R>): R
            = realQuery(queryParams, adapter)

    @Suppress("UNCHECKED_CAST")
    protected fun <R> realQuery(queryParams: QueryParams, adapter: ResultAdapter<R>): R {
        return try {
            val result = when (entityProvider) {
                is EntityDBProvider -> {
                    val converter = prepareConverter(queryParams, CloudConfigEntity::class.java)
                    // Null rows are dropped; when there is no converter, or it returns null, the
                    // raw entity is kept.
                    entityProvider.query(queryParams).filterNotNull().map {
                        converter?.convert(it) ?: it
                    }
                }
                is EntityListProvider -> {
                    entityProvider.query(queryParams)
                }
                is EntityQueryProvider -> {
                    entityProvider.query(queryParams)
                }
                else -> {
                    // Any other provider kind returns an empty result.
                    emptyList<T>()
                }
            }
            cloudConfig.logger.info("Query[$configCode]",
                    "\n$queryParams, " +
                            "\nEntityProvider：${entityProvider.javaClass.simpleName}, " +
                            "\nQueryResult：$result")
            // Unchecked cast: elements that are not T fail only where the caller reads them.
            adapter.adapt(queryParams, result as List<T>)
        } catch (e: Exception) {
            cloudConfig.logger.error("Query[$configCode]", "query entities failed , reason is $e")
            // This also runs if adapt itself threw above, so the adapter can be called twice for
            // one query.
            adapter.adapt(queryParams, emptyList<T>())
        }

    }

    private fun <E> prepareConverter(queryParams: QueryParams, sourceClass: Class<E>): EntityConverter<E, Any>? {
        val converter = cloudConfig.getConverter<E, Any>(sourceClass, queryParams.entityType)
        // Elvis binds tighter than ||, so this is true when either map is non-null and non-empty.
        val isNeedParamsTransform = queryParams.queryMap?.isNotEmpty() ?: false || queryParams.extraMap?.isNotEmpty() ?: false
        if (!isNeedParamsTransform) {
            return converter
        }
        // Each query's params are transformed once; a repeat of the same params keeps its maps.
        if (transformedParams !== queryParams) {
            applyParamsTransform(converter, queryParams.queryMap)
            applyParamsTransform(converter, queryParams.extraMap)
            transformedParams = queryParams
        }
        return converter
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyParamsTransform(converter: EntityConverter<*, *>?, params: MutableMap<String, String>?) {
        // The map is cleared and refilled rather than replaced, so the caller's QueryParams holds
        // the transformed entries afterwards.
        if (params != null && params.isNotEmpty() && converter is ParamsTransform<*>) {
            val newParams = (converter as ParamsTransform<String>).transform(params) as Map<String, String>
            params.clear()
            params.putAll(newParams)
        }
    }

    companion object {
        /**
         * With observable true, the ObservableQueryExecutor subclass is returned.
         */
        fun <T> create(cloudConfig: TangramConfigCtrl, configCode: String, observable: Boolean): QueryExecutor<T>
                = if (observable) {
            ObservableQueryExecutor(cloudConfig, configCode)
        } else {
            QueryExecutor(cloudConfig, configCode)
        }
    }
}
