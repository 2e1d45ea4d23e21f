/*
 * Base for KeyedQuery and ConditionalQuery: a parameterless get that returns a list, plus
 * invalidate.
 */
package query

interface CachedSource<T> {
    fun invalidate()
    fun get(): List<T>
}
