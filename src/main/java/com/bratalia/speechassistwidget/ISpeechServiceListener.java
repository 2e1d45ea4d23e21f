/*
 * Callbacks for the speech service connecting, disconnecting or freeing, with four integer reason
 * codes passed to onDisconnected.
 */
package com.bratalia.speechassistwidget;

public interface ISpeechServiceListener {
    int REASON_DISCONNECTED_ACTIVITY = 0;
    int REASON_DISCONNECTED_PASSIVITY = 1;
    int REASON_HANDLER_LOSS_ACTIVITY = 2;
    int REASON_HANDLER_LOSS_PASSIVITY = 3;
    void onDisconnected(int reason);
    void onConnected();
    void onFree();
}
