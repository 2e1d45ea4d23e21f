/*
 * Declares a one-method callback that delivers a single result of a generic type.
 */
package app.function

/**
 * Receives one result of type T, which may be null where T allows it.
 */
interface ResultCallback<T> {
    fun onResult(result: T)
}
