/*
 * Key-based list storage that the query classes read, write, check and clear.
 */
package query

interface CacheCore<T> {
    fun load(key: String): List<T>
    fun store(key: String, list: List<T>)
    fun contains(key: String): Boolean
    fun remove(key: String)
}
