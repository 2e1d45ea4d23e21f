/*
 * Returns the cached list when a key is set and present; otherwise it runs queryAction and caches
 * a non-empty result under the key.
 */
package query

import java.util.concurrent.ExecutorService

class CachedQuery<T>(
    private val cacheCore: CacheCore<T>,
    private val queryAction: () -> List<T>,
    executor: ExecutorService
) : KeyedQuery<T> {
    private var key: String = ""
    private var skipPredicate: ((List<T>) -> Boolean)? = null
    private var onEmpty: (() -> Unit)? = null
    
    /**
     * With an empty key, get always runs queryAction and stores nothing.
     */
    private fun hasKey(): Boolean = key.isNotEmpty()
    
    override fun withKey(key: String): KeyedQuery<T> {
        this.key = key
        return this
    }
    
    override fun invalidate() {
    }
    
    override fun get(): List<T> {
        val condition = skipPredicate
        if (condition != null && condition(cacheCore.load(key))) {
            onEmpty?.invoke()
            if (hasKey()) {
                cacheCore.remove(key)
            }
            return emptyList()
        }
        
        if (hasKey() && cacheCore.contains(key)) {
            return cacheCore.load(key)
        }
        
        val result = queryAction()
        // Empty results are not stored, so a query that returns nothing runs again on every get.
        if (hasKey() && result.isNotEmpty()) {
            cacheCore.store(key, result)
        }
        
        return result
    }
}
