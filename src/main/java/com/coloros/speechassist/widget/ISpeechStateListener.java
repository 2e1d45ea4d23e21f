/*
 * State codes are distinct single bits, 1 through 16; onStateChanged reports a transition as old
 * and new values.
 */
package com.coloros.speechassist.widget;

public interface ISpeechStateListener {

    static final int STATE_IDLE = 1<<0;
    static final int STATE_RECORD = 1<<1;
    static final int STATE_RECOGNIZE = 1<<2;
    static final int STATE_SPEAKING = 1<<3;
    static final int STATE_VOLUME_CHANGED = 1<<4;

    void onStateChanged(int oldState, int newState);
}
