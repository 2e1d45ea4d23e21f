/*
 * Declares a callback that receives one value of the generic type T.
 */
package app.network.callback;

/**
 * Hands back one value, such as a computed string or a list read in the background.
 */
public interface StringCallback<T> {
    void onResult(T result);
}
