/*
 * Declares three query styles, cache-first, request-first and cache-only, plus access to the
 * cache. Instances come from ConfigItem.newFactory, with or without a supplied ExecutorService.
 */
package query

import java.util.concurrent.ExecutorService

interface QueryFactory<T> {
    fun cacheFirst(queryAction: () -> List<T>): KeyedQuery<T>
    fun requestFirst(requestAction: () -> List<T>): RequestQuery<T>
    fun cacheOnly(queryAction: () -> List<T>): ConditionalQuery<T>
    fun cacheCore(): CacheCore<T>
    
    companion object {
        fun <T> create(): QueryFactory<T> {
            return ConfigItem.newFactory()
        }
        
        fun <T> createWithExecutor(executor: ExecutorService): QueryFactory<T> {
            return ConfigItem.newFactory(executor)
        }
    }
}
