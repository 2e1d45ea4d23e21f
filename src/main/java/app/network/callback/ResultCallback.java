/*
 * Declares a callback that carries only a success flag, with no data or error detail.
 */
package app.network.callback;

/**
 * Reports only whether an operation succeeded.
 */
public interface ResultCallback {
    void onResult(boolean success);
}
