/*
 * Creates query factories. Each factory owns one in-memory map of lists keyed by string and shares
 * it with every query it hands out, so invalidating a key through one query clears it for all of
 * them. Cache-first and request-first queries also get the factory's executor, while the
 * cache-only query runs its action on the calling thread.
 */
package query

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Makes the query factories: each factory keeps its lists in its own in-memory cache.
 */
object ConfigItem {

    /**
     * Each call makes a new single-thread executor as well as a new cache, so two factories share
     * neither.
     */
    @JvmStatic
    fun <T> newFactory(): QueryFactory<T> = newFactory(Executors.newSingleThreadExecutor())

    @JvmStatic
    fun <T> newFactory(executor: ExecutorService): QueryFactory<T> = MemoryQueryFactory(executor)

    private class MemoryCacheCore<T> : CacheCore<T> {
        private val map = ConcurrentHashMap<String, List<T>>()
        override fun load(key: String): List<T> = map[key] ?: emptyList()
        override fun store(key: String, list: List<T>) {
            map[key] = list
        }
        override fun contains(key: String): Boolean = map.containsKey(key)
        override fun remove(key: String) {
            map.remove(key)
        }
    }

    private class MemoryQueryFactory<T>(private val executor: ExecutorService) : QueryFactory<T> {
        private val core = MemoryCacheCore<T>()

        override fun cacheFirst(queryAction: () -> List<T>): KeyedQuery<T> = CachedQuery(core, queryAction, executor)

        override fun requestFirst(requestAction: () -> List<T>): RequestQuery<T> =
            RequestOnlyQuery(core, requestAction, executor)

        override fun cacheOnly(queryAction: () -> List<T>): ConditionalQuery<T> = CacheOnlyQuery(core, queryAction)

        override fun cacheCore(): CacheCore<T> = core
    }

    /**
     * Reads the cache only; the action fills it when the key has no entry and the condition holds.
     */
    private class CacheOnlyQuery<T>(private val core: CacheCore<T>, private val queryAction: () -> List<T>) :
        ConditionalQuery<T> {
        private var key = ""
        /**
         * With no condition set, a missing entry is always filled.
         */
        private var condition: () -> Boolean = { true }

        override fun withKey(key: String): ConditionalQuery<T> {
            this.key = key
            return this
        }

        override fun withCondition(condition: () -> Boolean): ConditionalQuery<T> {
            this.condition = condition
            return this
        }

        override fun invalidate() {
            core.remove(key)
        }

        /**
         * Example: with the key absent and the condition true, the action runs and its list is
         * stored; later gets load that list without calling the action. A stored empty list still
         * counts as present.
         */
        override fun get(): List<T> {
            if (!core.contains(key) && condition()) {
                core.store(key, queryAction())
            }
            return core.load(key)
        }
    }
}
