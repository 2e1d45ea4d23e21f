package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.bean.CloudConfigEntity
import com.heytap.nearx.tangramconfig.bean.QueryParams
import api.EntityConverter
import api.EntityProvider
import api.ParamsTransform
import java.util.concurrent.atomic.AtomicBoolean

open class QueryExecutor<T> protected constructor(
        private val cloudConfig: TangramConfigCtrl,
        val configCode: String
) {

    protected val observableName = "Observable[$configCode]"

    @Suppress("UNCHECKED_CAST")
    private val entityProvider = cloudConfig.createModuleWithDefaults<EntityProvider<T>>(
            configCode, cloudConfig.getConfigVersion(configCode)) as EntityProvider<Any>

    // Params transforms are applied only once per executor
    private val initialized = AtomicBoolean(false)

    open fun <R> query(queryParams: QueryParams, adapter: ResultAdapter<R>): R
            = realQuery(queryParams, adapter)

    @Suppress("UNCHECKED_CAST")
    protected fun <R> realQuery(queryParams: QueryParams, adapter: ResultAdapter<R>): R {
        return try {
            val result = when (entityProvider) {
                is EntityDBProvider -> {
                    // Runs before the provider query because the transform rewrites queryParams'
                    // maps in place, so the query itself sees the transformed values.
                    val converter = prepareConverter(queryParams, CloudConfigEntity::class.java)
                    entityProvider.query(queryParams).filterNotNull().map {
                        // Without a converter, or when it returns null, the raw CloudConfigEntity
                        // is kept.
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
                    // An unrecognised provider type yields an empty result instead of failing.
                    emptyList<T>()
                }
            }
            cloudConfig.logger.info("Query[$configCode]",
                    "\n$queryParams, " +
                            "\nEntityProvider：${entityProvider.javaClass.simpleName}, " +
                            "\nQueryResult：$result")
            adapter.adapt(queryParams, result as List<T>)
        } catch (e: Exception) {
            cloudConfig.logger.error("Query[$configCode]", "query entities failed , reason is $e")
            adapter.adapt(queryParams, emptyList<T>())
        }

    }

    private fun <E> prepareConverter(queryParams: QueryParams, sourceClass: Class<E>): EntityConverter<E, Any>? {
        val converter = cloudConfig.getConverter<E, Any>(sourceClass, queryParams.entityType)
        // Elvis binds tighter than ||, so a null map counts as empty.
        val isNeedParamsTransform = queryParams.queryMap?.isNotEmpty() ?: false || queryParams.extraMap?.isNotEmpty() ?: false
        if (!isNeedParamsTransform) {
            return converter
        }
        // Only the first query with non-empty params is transformed. Later queries pass their maps
        // through unchanged.
        if (!initialized.get()) {
            applyParamsTransform(converter, queryParams.queryMap)
            applyParamsTransform(converter, queryParams.extraMap)
            initialized.set(true)
        }
        return converter
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyParamsTransform(converter: EntityConverter<*, *>?, params: MutableMap<String, String>?) {
        if (params != null && params.isNotEmpty() && converter is ParamsTransform<*>) {
            val newParams = (converter as ParamsTransform<String>).transform(params) as Map<String, String>
            // Replaces the map contents in place, so the caller's QueryParams holds the
            // transformed entries afterwards.
            params.clear()
            params.putAll(newParams)
        }
    }

    companion object {
        fun <T> create(cloudConfig: TangramConfigCtrl, configCode: String, observable: Boolean): QueryExecutor<T>
                = if (observable) {
            ObservableQueryExecutor(cloudConfig, configCode)
        } else {
            QueryExecutor(cloudConfig, configCode)
        }
    }
}
