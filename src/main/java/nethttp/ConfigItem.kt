/*
 * Anything that reports an integer weight through weight().
 */
package nethttp

interface ConfigItem {
    fun weight(): Int
}
