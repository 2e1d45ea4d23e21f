/*
 * Exposes a key and secret pair as read-only string properties.
 */
package nethttp

interface AuthInfoProvider {
    val key: String
    val secret: String
}
