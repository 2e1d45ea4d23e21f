/*
 * Reports an operation's outcome as a success flag and message.
 */
package app.network.callback;

public interface StatusCallback {
    void onResult(boolean success, String message);
}
