/*
 * Receives string lists, either as a whole or under a key.
 */
package nethttp

interface StringListCallback {
    fun submitList(list: List<String>)
    fun putList(key: String, list: List<String>?)
}
