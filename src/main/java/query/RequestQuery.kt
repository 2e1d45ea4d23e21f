/*
 * A keyed loader: withKey sets a key for chaining, and load fetches the list for a given key.
 */
package query

interface RequestQuery<T> {
    fun withKey(key: String): RequestQuery<T>
    fun load(key: String): List<T>
}
