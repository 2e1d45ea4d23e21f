/*
 * Loads a list by key: requestAction runs only when the key is not cached, and a non-empty result
 * is stored.
 */
package query

import java.util.concurrent.ExecutorService

class RequestOnlyQuery<T>(
    private val cacheCore: CacheCore<T>,
    private val requestAction: () -> List<T>,
    executor: ExecutorService
) : RequestQuery<T> {
    private var key: String = ""
    
    private fun hasKey(): Boolean = key.isNotEmpty()
    
    override fun withKey(key: String): RequestQuery<T> {
        this.key = key
        return this
    }
    
    override fun load(
        key: String
    ): List<T> {
        // An empty argument keeps the key set by withKey; with neither set, load returns an empty
        // list and never calls requestAction.
        if (key.isNotEmpty()) this.key = key
        if (hasKey() && cacheCore.contains(this.key)) {
            return cacheCore.load(this.key)
        }
        
        if (hasKey() && !cacheCore.contains(this.key)) {
            val result = requestAction.invoke()
            if (result != null && result.isNotEmpty()) {
                cacheCore.store(this.key, result)
            }
            // Returns what the cache holds rather than result, so an empty result gives whatever
            // load returns for a missing key.
            return cacheCore.load(this.key)
        }
        
        return emptyList()
    }
}
