// Stand-in for the system speech assistant's engine service (another app: package com.heytap.speechassist, bound with
// the action com.heytap.speechassist.action.ENGINE_API; not to be had here). A plain stand-in: it hears nothing and
// speaks nothing itself. It keeps the recognition the app begins and the state listeners it adds, and what the user
// says is handed to hear(), which the recognition under way reports as its result before it ends.
package com.heytap.speechassist;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.heytap.speechassist.engine.api.ISDKStateChangeListener;
import com.heytap.speechassist.engine.api.ISpeechAssistantApi;
import com.heytap.speechassist.engine.api.ISpeechRecognizeListener;
import com.heytap.speechassist.engine.api.ITtsListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeechAssistantService extends Service {
    public static final String ACTION = "com.heytap.speechassist.action.ENGINE_API";
    public static final String PACKAGE = "com.heytap.speechassist";
    /** An assistant version the widget counts as able to listen (200 and above). */
    public static final long VERSION_CODE = 200L;

    // engine states as ISDKStateChangeListener reports them
    static final int IDLE = 1;
    static final int RECORDING = 2;
    static final int RECOGNIZING = 4;

    private final List<ISDKStateChangeListener> stateListeners = new CopyOnWriteArrayList<>();
    private volatile ISpeechRecognizeListener recognition;
    private volatile int state = IDLE;

    private final ISpeechAssistantApi.Stub binder = new ISpeechAssistantApi.Stub() {
        @Override
        public void addSpeechStateChangeListener(ISDKStateChangeListener listener) {
            stateListeners.add(listener);
        }

        @Override
        public void beginLongAsr(Bundle params, ISpeechRecognizeListener listener) throws RemoteException {
            recognition = listener;
            setState(RECORDING);
            listener.onStart();
        }

        @Override
        public void stopLongAsr() throws RemoteException {
            ISpeechRecognizeListener listener = recognition;
            if (listener != null) {
                recognition = null;
                setState(IDLE);
                listener.onCancel();
            }
        }

        @Override
        public void speak(String text, ITtsListener listener, Bundle params) throws RemoteException {
            if (listener != null) {
                listener.onSpeakStart();
                listener.onSpeakCompleted();
            }
        }

        @Override
        public void stopSpeak() {
        }

        @Override
        public boolean isSpeaking() {
            return false;
        }

        @Override
        public boolean isRecording() {
            return state == RECORDING;
        }

        @Override
        public boolean isRecognizing() {
            return state == RECOGNIZING;
        }

        @Override
        public boolean isIdle() {
            return state == IDLE;
        }

        @Override
        public int getRecognizeState() {
            return state;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The user has said text: the recognition under way gives it as its final result and ends. False if none runs. */
    public boolean hear(String text) throws RemoteException {
        ISpeechRecognizeListener listener = recognition;
        if (listener == null) {
            return false;
        }
        recognition = null;
        setState(RECOGNIZING);
        listener.onLongAsrResult(text, true);
        setState(IDLE);
        listener.onFinish();
        return true;
    }

    private void setState(int newState) throws RemoteException {
        state = newState;
        for (ISDKStateChangeListener listener : stateListeners) {
            listener.onStateChanged(newState);
        }
    }
}
