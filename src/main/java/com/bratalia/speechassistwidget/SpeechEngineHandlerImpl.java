/*
 * Bridges a widget to a remote speech engine: recognition, speech output and state reporting all
 * go through the ISpeechAssistantApi given to setSpeechService, and commands do nothing until that
 * call supplies an engine. Each public command is checked on the caller's thread and then posted
 * as a message to one private HandlerThread, where CHandler makes the actual remote call. Engine
 * callbacks return through three binder stubs: per-type recognize listeners, a speech-output
 * listener and an SDK state listener. Each stub fans the events out to the registered listener
 * lists, with some state events sent only when the two support flags allow. destroy() drops the
 * engine, clears the queue and stops the thread.
 */
package com.bratalia.speechassistwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.heytap.speechassist.engine.api.ISDKStateChangeListener;
import com.heytap.speechassist.engine.api.ISpeechAssistantApi;
import com.heytap.speechassist.engine.api.ISpeechRecognizeListener;
import com.heytap.speechassist.engine.api.ITtsListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeechEngineHandlerImpl implements ISpeechEngineHandler {

    private static final String TAG = "SpeechEngineHandlerImpl";

    private static final String SPEECH_BINDER_NAME = "speech_widget_handler";
    private static final String SENTENCE = "sentence";

    /**
     * Both flags are read once in the constructor. The recognize and speech-output callbacks
     * forward state changes only when the first is false and the second is true.
     */
    private volatile boolean mIsSupportDuerOsVoiceListen;
    private volatile boolean mIsSupportIFlyVoiceListen;

    /**
     * Milliseconds that startRecognize waits before the start message runs.
     */
    private static final int START_RECOGNIZE_DELAY_TIME = 300;

    public static final int MSG_BIND_HANDLER = 1;
    public static final int MSG_UNBIND_HANDLER = 2;
    private static final int MSG_START_RECOGNIZE = 3;
    private static final int MSG_STOP_RECOGNIZE = 4;
    private static final int MSG_CANCEL_RECOGNIZE_NOW = 5;
    private static final int MSG_CANCEL_RECOGNIZE = 6;
    private static final int MSG_START_SPEAK = 7;
    private static final int MSG_STOP_SPEAK = 8;

    /**
     * Ceiling applied in onVolume; raw levels above it are reported as exactly this value.
     */
    private static final int MAX_VOLUME = 30;

    /**
     * volatile because setSpeechService and destroy write it on the caller's thread, while the
     * worker thread and the query methods read it; null means no engine and turns every command
     * into a logged no-op.
     */
    private volatile ISpeechAssistantApi mEngineHandler;
    private SpeechSynthesizerListener mSpeechSynthesizerListener;
    private ISDKStateChangeListener mSpeechStateChangeListener;

    private final HandlerThread mHandlerThread;
    private final Handler mWorkHandler;

    /**
     * CopyOnWriteArrayList lets binder callbacks iterate while another thread registers or removes
     * listeners, without ConcurrentModificationException; each loop sees a snapshot taken when it
     * starts.
     */
    private List<ISpeechStateListener> mSpeechStateListeners;
    private List<ISpeechEngineListener> mSpeechRecognizeListener;
    /**
     * Maps recognize type to its listener stub. It is read and filled only inside CHandler, so
     * only the worker thread touches it. The stub made for a type is kept and reused by every
     * later start with that type.
     */
    private SparseArray<SpeechRecognizeListener> mSpeechRecognizeListenerMap = new SparseArray<>();

    /**
     * Language used by the no-argument startRecognize; replaced by setLanguage.
     */
    private String mLanguage = "chinese";

    /**
     * The worker thread starts here, so its looper exists before CHandler is built on it. Commands
     * can be queued right away but are refused until setSpeechService supplies an engine.
     */
    public SpeechEngineHandlerImpl(Context context) {
        mSpeechStateListeners = new CopyOnWriteArrayList<>();
        mSpeechRecognizeListener = new CopyOnWriteArrayList<>();
        mHandlerThread = new HandlerThread("speech_engine_handler");
        mHandlerThread.start();
        mWorkHandler = new CHandler(this, mHandlerThread.getLooper());
        mSpeechSynthesizerListener = new SpeechSynthesizerListener();
        mSpeechStateChangeListener = new SpeechStateChangeListener();

        mIsSupportDuerOsVoiceListen = Utils.isSupportDuerOsVoiceListen(context);
        mIsSupportIFlyVoiceListen = Utils.isSupportIFlyVoiceListen(context);
    }

    @Override
    public Looper getEngineLooper() {
        return mHandlerThread.getLooper();
    }

    /**
     * The field is assigned before the remote registration. If registration throws
     * RemoteException, the engine stays set but the state listener is not registered. Passing null
     * clears the engine without unregistering anything. Each non-null call registers the same
     * state listener with the new engine.
     */
    public void setSpeechService(ISpeechAssistantApi speechApi) {
        try {
            mEngineHandler = speechApi;
            if (mEngineHandler != null) {
                mEngineHandler.addSpeechStateChangeListener(mSpeechStateChangeListener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerSpeechStateChangeListener(ISpeechStateListener listener) {
        // contains() keeps a listener from being added twice. A null listener can be added once;
        // every dispatch loop skips null entries.
        if (mSpeechStateListeners != null && !mSpeechStateListeners.contains(listener)) {
            mSpeechStateListeners.add(listener);
        }
    }

    @Override
    public void unregisterSpeechStateChangeListener(ISpeechStateListener listener) {
        if (mSpeechStateListeners != null) {
            mSpeechStateListeners.remove(listener);
        }
    }

    @Override
    public void registerSpeechEngineListener(ISpeechEngineListener listener) {
        if (mSpeechRecognizeListener != null && !mSpeechRecognizeListener.contains(listener)) {
            mSpeechRecognizeListener.add(listener);
        }
    }

    @Override
    public void unregisterSpeechEngineListener(ISpeechEngineListener listener) {
        if (mSpeechRecognizeListener != null) {
            mSpeechRecognizeListener.remove(listener);
        }
    }

    @Override
    public void startRecognize(int type, String language) {
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "startRecognize, engine bind handler is null.");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("language", language);
        LogUtils.d(TAG, "startRecognize, language = " + language + ", type = " + type);
        // Starting is deferred by START_RECOGNIZE_DELAY_TIME (300 ms). Several calls within that
        // window collapse into the last one, with its type and language. A stop or cancel sent in
        // the meantime removes the pending start, so it does not run.
        mWorkHandler.removeMessages(MSG_START_RECOGNIZE);
        mWorkHandler.sendMessageDelayed(mWorkHandler.obtainMessage(MSG_START_RECOGNIZE,
                type, 0, bundle), START_RECOGNIZE_DELAY_TIME);
    }

    @Override
    public void startRecognize() {
        // Uses type 0 and the language last set with setLanguage, "chinese" by default.
        startRecognize(0, mLanguage);
    }

    @Override
    public void stopRecognize(int type) {
        LogUtils.d(TAG, "stopRecognize.");
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "stopRecognize, engine bind handler is null.");
            return;
        }
        // Dropping the queued start means a start posted less than 300 ms earlier never reaches
        // the engine. Dropping an older unsent stop leaves one stop in the queue. The stop is sent
        // with no delay.
        mWorkHandler.removeMessages(MSG_START_RECOGNIZE);
        mWorkHandler.removeMessages(MSG_STOP_RECOGNIZE);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_STOP_RECOGNIZE, type, 0, null));
    }

    @Override
    public void stopRecognize() {
        stopRecognize(0);
    }

    @Override
    public void cancelRecognize() {
        LogUtils.d(TAG, "cancelRecognize.");
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "cancelRecognize, engine bind handler is null.");
            return;
        }
        // Same queue handling as stopRecognize: a pending start is dropped, and only one cancel is
        // left waiting.
        mWorkHandler.removeMessages(MSG_START_RECOGNIZE);
        mWorkHandler.removeMessages(MSG_CANCEL_RECOGNIZE);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_CANCEL_RECOGNIZE));
    }

    @Override
    public void cancelRecognizeNow() {
        LogUtils.d(TAG, "cancelRecognizeNow.");
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "cancelRecognizeNow, engine bind handler is null.");
            return;
        }
        // On the worker thread this case makes the same stopLongAsr call as stop and cancel. Only
        // the log line differs.
        mWorkHandler.removeMessages(MSG_START_RECOGNIZE);
        mWorkHandler.removeMessages(MSG_CANCEL_RECOGNIZE_NOW);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_CANCEL_RECOGNIZE_NOW));
    }

    @Override
    public void startSpeak(String sentence) {
        LogUtils.d(TAG, "startSpeak, sentence = " + sentence);
        // If isRecording() throws, because there is no engine or the remote call failed, the value
        // stays false. The null check on the next lines still refuses the no-engine case.
        boolean isRecording = false;
        try {
            isRecording = isRecording();
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "startSpeak, IllegalAccessException");
        }
        // Speech is refused while the engine reports that it is recording. That case writes the
        // same log line as a missing engine.
        if (mEngineHandler == null || isRecording) {
            LogUtils.e(TAG, "engine bind handler is null.");
            return;
        }
        // The Intent only carries the sentence to the worker thread. Removing queued
        // MSG_START_SPEAK messages means that of several sentences sent before the worker runs,
        // only the last one is spoken.
        Intent intent = new Intent();
        intent.putExtra(SENTENCE, sentence);
        mWorkHandler.removeMessages(MSG_START_SPEAK);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_START_SPEAK, intent));
    }

    @Override
    public void stopSpeak() {
        LogUtils.d(TAG, "stopSpeak");
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "stopSpeak, engine bind handler is null.");
            return;
        }
        // Only one stop request is kept in the queue at a time; it is sent with no delay.
        mWorkHandler.removeMessages(MSG_STOP_SPEAK);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_STOP_SPEAK));
    }

    @Override
    public boolean isSpeaking() {
        // false is returned both when there is no engine and when the remote call fails, so false
        // does not prove that the engine is silent.
        boolean result = false;
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "isSpeaking, bind handler is null.");
            return result;
        }
        try {
            result = mEngineHandler.isSpeaking();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getRecognizeState() throws IllegalAccessException {
        // Unlike isSpeaking, both failure paths throw IllegalAccessException: no engine, and a
        // RemoteException wrapped without its cause.
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "getRecognizeState, bind handler is null.");
            throw new IllegalAccessException("get recognize state error, handler is null.");
        }
        try {
            return mEngineHandler.getRecognizeState();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalAccessException("get recognize state error");
        }
    }

    @Override
    public boolean isRecording() throws IllegalAccessException {
        // Same pattern as getRecognizeState. startSpeak calls this and treats a throw as "not
        // recording".
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "isRecording, bind handler is null.");
            throw new IllegalAccessException("get recognize state error, handler is null.");
        }
        try {
            return mEngineHandler.isRecording();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalAccessException("get recognize state error");
        }
    }

    @Override
    public boolean isRecognizing() throws IllegalAccessException {
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "isRecognizing, bind handler is null.");
            throw new IllegalAccessException("get recognize state error, handler is null.");
        }
        try {
            return mEngineHandler.isRecognizing();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalAccessException("get recognize state error");
        }
    }

    @Override
    public boolean isIdle() throws IllegalAccessException {
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "isIdle, bind handler is null.");
            throw new IllegalAccessException("get recognize state error, handler is null.");
        }
        try {
            // The log line and the return statement each call the engine, so every call makes two
            // remote calls.
            LogUtils.d(TAG, "isIdle, mEngineHandler.isIdle() = " + mEngineHandler.isIdle());
            return mEngineHandler.isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new IllegalAccessException("get recognize state error");
        }
    }

    @Override
    public void destroy() {
        // Clearing the engine first makes CHandler drop any message already taken off the queue.
        // removeCallbacksAndMessages(null) removes every pending message, including a delayed
        // start. quitSafely lets the message now running finish. The listener lists are left as
        // they are.
        mEngineHandler = null;
        if (mWorkHandler != null) {
            mWorkHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
        }
    }

    /**
     * Static nested handler that is given the owning instance as the source argument of each
     * handleMessage call, and reads its fields through it. Every message arriving here runs on the
     * worker thread.
     */
    public static class CHandler extends StaticHandler<SpeechEngineHandlerImpl> {

        public CHandler(SpeechEngineHandlerImpl source, Looper looper) {
            super(source, looper);
        }

        @Override
        protected void handleMessage(Message msg, SpeechEngineHandlerImpl source) {
            // Messages that arrive after destroy, or before any engine is set, are dropped here
            // without reaching super.handleMessage.
            if (source.mEngineHandler == null) {
                return;
            }
            int type;
            switch (msg.what) {
                case MSG_START_RECOGNIZE:
                    // The Bundle built in startRecognize, holding the language under the key
                    // "language".
                    Bundle bundle = (Bundle) msg.obj;
                    LogUtils.d(TAG, "handleMessage, MSG_START_RECOGNIZE, language = "
                            + bundle.getString("language"));
                    SpeechRecognizeListener speechRecognizeListener;
                    type = msg.arg1;
                    // Example: the first start with type 0 creates a stub and stores it under key
                    // 0. Later starts with type 0 pass that same stub to beginLongAsr.
                    speechRecognizeListener = source.mSpeechRecognizeListenerMap.get(type);
                    if (speechRecognizeListener == null) {
                        speechRecognizeListener = source.createSpeechRecognizeListener(type);
                        source.mSpeechRecognizeListenerMap.put(type, speechRecognizeListener);
                    }
                    try {
                        LogUtils.d(TAG, "beginLongAsr");
                        source.mEngineHandler.beginLongAsr(bundle, speechRecognizeListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_STOP_RECOGNIZE:
                    type = msg.arg1;
                    SpeechRecognizeListener listener = source.mSpeechRecognizeListenerMap.get(type);
                    if (listener == null) {
                        listener = source.createSpeechRecognizeListener(type);
                        source.mSpeechRecognizeListenerMap.put(type, listener);
                    }
                    try {
                        source.mEngineHandler.stopLongAsr();
                        LogUtils.d(TAG, "stop recognize end.");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_CANCEL_RECOGNIZE_NOW:
                    try {
                        source.mEngineHandler.stopLongAsr();
                        LogUtils.d(TAG, "cancel recognize now end");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_CANCEL_RECOGNIZE:
                    try {
                        source.mEngineHandler.stopLongAsr();
                        LogUtils.d(TAG, "cancel recognize end");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_START_SPEAK:
                    Intent intent = (Intent) msg.obj;
                    // Reads back the sentence that startSpeak stored under SENTENCE.
                    String sentence = intent.getStringExtra(SENTENCE);
                    try {
                        // Speech-output callbacks for this sentence go to the shared
                        // SpeechSynthesizerListener.
                        source.mEngineHandler.speak(sentence, source.mSpeechSynthesizerListener, null);
                        LogUtils.d(TAG, "startSpeak end.");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_STOP_SPEAK:
                    try {
                        source.mEngineHandler.stopSpeak();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            // Runs after every case, including unknown message codes, but not when the engine
            // check above returned early.
            super.handleMessage(msg, source);
        }
    }

    private SpeechRecognizeListener createSpeechRecognizeListener(int type) {
        // Each type gets its own stub; CHandler stores it so that it is made only once per type.
        return new SpeechRecognizeListener(type);
    }

    /**
     * An inner class, so it reads the outer listener lists and support flags directly. As a binder
     * stub, its methods run on binder threads, not on the worker thread.
     */
    public class SpeechRecognizeListener extends ISpeechRecognizeListener.Stub {

        private int mType;

        public SpeechRecognizeListener(int type) {
            mType = type;
        }

        @Override
        public void onStart() throws RemoteException {
            LogUtils.d(TAG, "onStartSpeech");
            // Engine listeners always hear about the start. State listeners get STATE_RECORD only
            // under the support-flag condition.
            if (mSpeechRecognizeListener != null) {
                for (ISpeechEngineListener listener : mSpeechRecognizeListener) {
                    if (listener != null) {
                        listener.onStartSpeech();
                    }
                }
            }
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_RECORD, 0);
                    }
                }
            }
        }

        @Override
        public boolean onAsrResults(String result, boolean isFinalResult) throws RemoteException {
            // A null or empty partial result is not forwarded. The method returns false on both
            // paths.
            if (!TextUtils.isEmpty(result)) {
                LogUtils.d(TAG, "onAsrResult : " + result
                        + ",isFinal:" + isFinalResult);
                if (mSpeechRecognizeListener != null) {
                    for (ISpeechEngineListener listener : mSpeechRecognizeListener) {
                        if (listener != null) {
                            listener.onAsrResults(result, isFinalResult);
                        }
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public boolean onNLPResults(String skill, String intent, String results) throws RemoteException {
            // Forwarded only when skill is non-empty. Otherwise the callback is dropped, and no
            // state change is sent.
            if (!TextUtils.isEmpty(skill)) {
                LogUtils.d(TAG, "onNLPResults, skill : " + skill
                        + ",intent:" + intent + ",results:" + results);
                if (mSpeechRecognizeListener != null) {
                    for (ISpeechEngineListener listener : mSpeechRecognizeListener) {
                        if (listener != null) {
                            listener.onNLPResults(skill, intent, results);
                        }
                    }
                }
                if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                    for (ISpeechStateListener listener : mSpeechStateListeners) {
                        if (listener != null) {
                            listener.onStateChanged(ISpeechStateListener.STATE_IDLE, 0);
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onLongAsrResult(String result, boolean isFinalResult) throws RemoteException {
            // Same filter as onAsrResults: empty long-recognition text is not forwarded.
            if (!TextUtils.isEmpty(result)) {
                LogUtils.d(TAG, "onLongAsrResult : " + result
                        + ",isFinal:" + isFinalResult);
                if (mSpeechRecognizeListener != null) {
                    for (ISpeechEngineListener listener : mSpeechRecognizeListener) {
                        if (listener != null) {
                            listener.onLongAsrResult(result, isFinalResult);
                        }
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public boolean error(int errorCode, String bosErrorCode) throws RemoteException {
            // Only the integer code reaches the engine listeners.
            LogUtils.d(TAG, "onError, errorCode = " + errorCode);
            if (mSpeechRecognizeListener != null) {
                for (ISpeechEngineListener listener : mSpeechRecognizeListener) {
                    if (listener != null) {
                        listener.onError(errorCode);
                    }
                }
            }
            // The error code is passed as the second argument of STATE_IDLE.
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_IDLE, errorCode);
                    }
                }
            }
            return false;
        }

        @Override
        public void onFinish() throws RemoteException {
            LogUtils.d(TAG, "onStopSpeech");
            // The end of recording is passed on as onStopSpeech. Under the support-flag condition,
            // state listeners move to STATE_RECOGNIZE, not idle, because the results come later.
            if (mSpeechRecognizeListener != null) {
                for (ISpeechEngineListener listener : mSpeechRecognizeListener) {
                    if (listener != null) {
                        listener.onStopSpeech();
                    }
                }
            }
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_RECOGNIZE, 0);
                    }
                }
            }
        }

        @Override
        public void onCancel() throws RemoteException {
            LogUtils.d(TAG, "onCancel");
            // A cancel sends onCancel to engine listeners and, under the support-flag condition,
            // returns state listeners to STATE_IDLE.
            if (mSpeechRecognizeListener != null) {
                for (ISpeechEngineListener listener : mSpeechRecognizeListener) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            }
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_IDLE, 0);
                    }
                }
            }
        }

        @Override
        public boolean onVolume(int volume) throws RemoteException {
            // Values above the maximum are clamped; other values above 2 are scaled down
            if (volume > MAX_VOLUME) {
                volume = MAX_VOLUME;
            } else if (volume > 2) {
                // Worked values: 30 gives 30/3-1 = 9; 9 gives 2, then 4 after the +2; 8 gives 8/3
                // = 2, then 4; 3 gives 1, then 3; 12 gives 3 and stays 3. Inputs from 3 to 30 come
                // out between 3 and 9, inputs of 2 or less pass through unchanged, and 31 or more
                // becomes 30.
                volume = volume > 8 ? volume / 3 - 1 : volume / 3;
                if (volume < 3) {
                    volume += 2;
                }
            }
            for (ISpeechStateListener listener : mSpeechStateListeners) {
                if (listener != null) {
                    // The volume goes out as STATE_VOLUME_CHANGED with the level as argument two.
                    // Unlike the recognize callbacks above, this is sent whatever the two support
                    // flags say.
                    listener.onStateChanged(ISpeechStateListener.STATE_VOLUME_CHANGED, volume);
                }
            }
            return false;
        }
    }


    /**
     * Registered with the engine in setSpeechService. Its notifications go to every state listener
     * whatever the support flags say, so a listener can receive the same state from this path and
     * from the recognize callbacks.
     */
    private class SpeechStateChangeListener extends ISDKStateChangeListener.Stub {

        @Override
        public void onStateChanged(int state) throws RemoteException {
            // Maps the engine state to the widget state; anything other than recording or recognizing is idle
            int stateTemp;
            // Example: engine state 2 is sent as (STATE_RECORD, 0); an unlisted value such as 3 is
            // sent as (STATE_IDLE, 0).
            switch (state) {
                case 1:
                    LogUtils.d(TAG, "onStateChanged, state = IDLE");
                    stateTemp = ISpeechStateListener.STATE_IDLE;
                    break;
                case 2:
                    LogUtils.d(TAG, "onStateChanged, state = RECORDING");
                    stateTemp = ISpeechStateListener.STATE_RECORD;
                    break;
                case 4:
                    LogUtils.d(TAG, "onStateChanged, state = RECOGNIZING");
                    stateTemp = ISpeechStateListener.STATE_RECOGNIZE;
                    break;
                // Speaking is reported to the state listeners as idle. STATE_SPEAKING reaches them
                // only through SpeechSynthesizerListener.onSpeakStart, and only under the
                // support-flag condition.
                case 8:
                    LogUtils.d(TAG, "onStateChanged, state = SPEAKING");
                    stateTemp = ISpeechStateListener.STATE_IDLE;
                    break;
                default:
                    stateTemp = ISpeechStateListener.STATE_IDLE;
                    break;
            }
            // The second argument is always 0 here; only error and onVolume send other values.
            for (ISpeechStateListener listener : mSpeechStateListeners) {
                if (listener != null) {
                    listener.onStateChanged(stateTemp, 0);
                }
            }
        }
    }

    /**
     * One shared instance is passed to every speak call from CHandler. All three callbacks report
     * nothing unless the support-flag condition holds.
     */
    private class SpeechSynthesizerListener extends ITtsListener.Stub {

        @Override
        public void onSpeakStart() throws RemoteException {
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_SPEAKING, 0);
                    }
                }
            }
        }

        @Override
        public void onSpeakInterrupted(int reason) throws RemoteException {
            // An interrupted sentence returns state listeners to idle, the same as a completed
            // one.
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_IDLE, 0);
                    }
                }
            }
        }

        @Override
        public void onSpeakCompleted() throws RemoteException {
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_IDLE, 0);
                    }
                }
            }
        }
    }

    /**
     * Affects later no-argument startRecognize calls. A start already waiting in the queue keeps
     * the language in its own Bundle. The value is also passed to Utils.setSelectedLanguage.
     */
    @Override
    public void setLanguage(String language) {
        LogUtils.d(TAG, "setLanguage, language = " + language);
        mLanguage = language;
        Utils.setSelectedLanguage(mLanguage);
    }

    @Override
    public String getLanguage() {
        return mLanguage;
    }
}
