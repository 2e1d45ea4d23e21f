/*
 * Callback for speech state changes, whose state codes are distinct powers of two from 1 to 16.
 */
package com.bratalia.speechassistwidget;

public interface ISpeechStateListener {
    int STATE_IDLE = 1;
    int STATE_RECORD = 2;
    int STATE_RECOGNIZE = 4;
    int STATE_SPEAKING = 8;
    int STATE_VOLUME_CHANGED = 16;
    void onStateChanged(int type, int state);
}
