/*
 * Bridges a native library, loaded when the class initializes, that turns buffers of 16-bit audio
 * samples into a state code, and reports state changes to one listener. feedData passes each
 * buffer through feedDataResult, which calls the native feed and remaps its code. It keeps the
 * last state in envState and calls back only when that state changes. Native code can also push
 * results through onVadMessage. release frees the native side and resets the state.
 */
package com.oppo.slp;

import android.content.Context;

import com.sybetro.library.common.log.Logs;

public class VoiceVad {

    /**
     * Last state passed to the listener, or -1 before any result; release sets it back to -1 so
     * the next real state counts as a change.
     */
    private int envState = -1;
    public Listenerx listener;
    private long tempid = System.identityHashCode(this);

    public interface Listenerx {
        public void onVadResult(int vadResult);
    }

    // Called from native code
    private void onVadMessage(int vadResult) {
        if (listener != null) {
            listener.onVadResult(vadResult);
        }
    }

    public void feedData(short[] wavdata, int len) {
        int curState = this.envState;
        int[] ret = feedDataResult(wavdata, len);
        if (ret == null) {
            return;
        }
        // A -1 here means the native code fell outside 1 to 4, so the previous state is kept
        // rather than overwritten.
        if (ret[0] != -1) {
            this.envState = ret[0];
        }

        // Comparing with the state captured before the call means a repeated state, for example 2
        // then 2, produces no second callback.
        if (listener == null || curState == this.envState) {
            return;
        }
        this.listener.onVadResult(this.envState);

    }

    public int[] feedDataResult(short[] wavdata, int len) {
        int[] ret = feed(wavdata, len);
        if (ret == null) {
            Logs.DEBUG.log("vad result null");
            return null;
        } else if (ret.length < 3) {
            Logs.DEBUG.log("vad result size Err::" + ret.length);
            return null;
        }
        // Map the native state code to the reported state
        int curState = -1;
        // Native 1 becomes 3, 2 stays 2, 3 becomes 0 and 4 becomes 1; any other value gives -1.
        // Elements 1 and 2 pass through unchanged, and anything past index 2 is dropped.
        if (ret[0] == 1) {
            curState = 3;
        } else if (ret[0] == 2) {
            curState = 2;
        } else if (ret[0] == 3) {
            curState = 0;
        } else if (ret[0] == 4) {
            curState = 1;
        }
        return new int[]{curState, ret[1], ret[2]};
    }

    public native boolean init(Context ctx);

    public native int setparams(float earlyspeechframes, float maxsilence, int voicehangover, int maxsegframes, int maxrecordframes,
                                int presamplerate, int sf_state, int chunksize);

    private native int[] feed(short[] wavdata, int len);

    public void release() {
        this.destory();
        this.envState = -1;
    }

    private native void destory();

    static {
        System.loadLibrary("SlpVad");
    }

}
