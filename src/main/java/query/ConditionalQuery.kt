/*
 * Adds a key setter and a boolean condition supplier to CachedSource; both return the query for
 * chaining.
 */
package query

interface ConditionalQuery<T> : CachedSource<T> {
    fun withKey(key: String): ConditionalQuery<T>
    fun withCondition(condition: () -> Boolean): ConditionalQuery<T>
}
