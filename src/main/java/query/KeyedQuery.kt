/*
 * A cached source whose withKey sets the key and returns the same query for chaining.
 */
package query

interface KeyedQuery<T> : CachedSource<T> {
    fun withKey(key: String): KeyedQuery<T>
}
