/*
 * Callbacks for a speech service connection; onDisconnected receives one of the four reason codes
 * below, numbered 0 to 3.
 */
package com.coloros.speechassist.widget;

public interface ISpeechServiceListener {

    public static final int REASON_DISCONNECTED_ACTIVITY = 0;
    public static final int REASON_DISCONNECTED_PASSIVITY = 1;
    public static final int REASON_HANDLER_LOSS_ACTIVITY = 2;
    public static final int REASON_HANDLER_LOSS_PASSIVITY = 3;

    void onConnected();

    void onFree();

    //Service disconnected or accidentally destroyed
    void onDisconnected(int reason);

}
